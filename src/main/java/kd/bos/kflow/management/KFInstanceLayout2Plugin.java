/*
 * Form plugin whose only action is to pass the pre-open event to KFUnavailableService.cancelForm.
 */
package kd.bos.kflow.management;

import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

public class KFInstanceLayout2Plugin extends AbstractFormPlugin {
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }
}
