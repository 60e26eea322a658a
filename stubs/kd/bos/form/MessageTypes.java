// Stands in for the host form platform's MessageTypes: the look of a message box.
package kd.bos.form;

public enum MessageTypes {
    Image_m
}
