// Stands in for the host form platform's ShowType: where a shown form opens.
package kd.bos.form;

public enum ShowType {
    Modal, NewWindow
}
