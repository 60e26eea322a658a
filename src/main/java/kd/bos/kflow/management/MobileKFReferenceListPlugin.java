/*
 * Mobile list extension whose operations are checked by KFUnavailableService and cancelled with an
 * error notice when blocked.
 */
package kd.bos.kflow.management;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.list.plugin.AbstractMobListPlugin;

public class MobileKFReferenceListPlugin extends AbstractMobListPlugin {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(this.getView(), args);
    }
}
