/*
 * List plugin that passes every operation request, together with the current view, to
 * KFUnavailableService.checkOperations before the operation runs.
 */
package kd.bos.kflow.management;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.list.plugin.AbstractListPlugin;

public class KFInstanceLayout2ListPlugin extends AbstractListPlugin {
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(getView(), args);
    }
}
