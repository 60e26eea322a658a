/*
 * List plugin that hands every operation request on its list, together with the current view, to
 * KFUnavailableService.checkOperations before the operation runs.
 */
package kd.bos.kflow.management;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.list.plugin.AbstractListPlugin;

/**
 * ClassName:	 CusParamReferenceListPlugin<br>
 */
public class CusParamReferenceListPlugin extends AbstractListPlugin {
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(getView(), args);
    }
}
