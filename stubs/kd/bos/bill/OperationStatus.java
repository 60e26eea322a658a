// Stands in for the host form platform's OperationStatus: the status a form is opened in.
package kd.bos.bill;

public enum OperationStatus {
    VIEW, ADDNEW, EDIT;

    public int getValue() {
        return ordinal();
    }
}
