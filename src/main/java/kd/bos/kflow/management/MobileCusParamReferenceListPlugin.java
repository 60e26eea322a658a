/*
 * Mobile list extension that cancels, with an error notice, any operation type
 * KFUnavailableService blocks.
 */
package kd.bos.kflow.management;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.list.plugin.AbstractMobListPlugin;

public class MobileCusParamReferenceListPlugin extends AbstractMobListPlugin {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(this.getView(), args);
    }
}
