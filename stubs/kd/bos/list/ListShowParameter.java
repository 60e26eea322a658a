// Stands in for the host form platform's ListShowParameter: a list form to show, with the records it lists.
package kd.bos.list;

import kd.bos.form.FormShowParameter;

/**
 * Plain list-form fields: multiSelect, showTitle and showQuickFilter start true; f7Style,
 * showTitle and showQuickFilter are write-only here.
 */
public class ListShowParameter extends FormShowParameter {
    private String billFormId;
    private int f7Style;
    private boolean multiSelect = true;
    private boolean showTitle = true;
    private boolean showQuickFilter = true;
    private boolean lookUp;

    public String getBillFormId() {
        return billFormId;
    }

    public void setBillFormId(String billFormId) {
        this.billFormId = billFormId;
    }

    public void setF7Style(int f7Style) {
        this.f7Style = f7Style;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowQuickFilter(boolean showQuickFilter) {
        this.showQuickFilter = showQuickFilter;
    }

    public boolean isLookUp() {
        return lookUp;
    }

    public void setLookUp(boolean lookUp) {
        this.lookUp = lookUp;
    }
}
