/*
 * Settings form extension that cancels opening unless the form is shown in view status.
 */
package kd.bos.kflow.management;

import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * 应用设置界面扩展
 */
public class KFReferenceSettingsPlugin extends AbstractFormPlugin {

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }
}
