// Stands in for the host form platform's BeforeF7SelectEvent: a base-data field's lookup about to open.
package kd.bos.form.field.events;

import kd.bos.list.ListShowParameter;

public class BeforeF7SelectEvent {
    private final ListShowParameter formShowParameter;

    public BeforeF7SelectEvent(ListShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }

    public ListShowParameter getFormShowParameter() {
        return formShowParameter;
    }
}
