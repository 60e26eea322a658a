/*
 * Bill plugin that passes the form's pre-open event to KFUnavailableService.cancelForm, and passes
 * every pending operation with the current view to KFUnavailableService.checkOperations.
 */
package kd.bos.kflow.management;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

/**
 * ClassName:	 CusParamReferencePlugin<br>
 */
public class CusParamReferencePlugin extends AbstractBillPlugIn {
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(getView(), args);
    }
}
