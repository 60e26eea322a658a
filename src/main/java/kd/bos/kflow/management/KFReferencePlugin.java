/*
 * Detail-view extension that uses KFUnavailableService in two places. It cancels opening in any
 * status other than view, and it cancels blocked operations before they run.
 */
package kd.bos.kflow.management;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;

/**
 * 应用管理的资源引用 详情界面扩展
 */
public class KFReferencePlugin extends AbstractBillPlugIn {

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(this.getView(), args);
    }
}
