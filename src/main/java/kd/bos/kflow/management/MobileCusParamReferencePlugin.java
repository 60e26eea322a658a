/*
 * Mobile form extension that refuses to open outside view status and cancels, with an error
 * notice, any operation type KFUnavailableService blocks.
 */
package kd.bos.kflow.management;

import kd.bos.bill.AbstractMobBillPlugIn;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

public class MobileCusParamReferencePlugin extends AbstractMobBillPlugIn {

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(this.getView(), args);
    }
}
