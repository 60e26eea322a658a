/*
 * Mobile form extension that cancels opening in any status but view and cancels blocked operations
 * with an error notice, both through KFUnavailableService.
 */
package kd.bos.kflow.management;

import kd.bos.bill.AbstractMobBillPlugIn;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

public class MobileCusParamTypePlugin extends AbstractMobBillPlugIn {

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(this.getView(), args);
    }
}
