/*
 * Tree-list plugin in which opening goes through KFUnavailableService.cancelForm. A click on the
 * newkflow control opens the kf_instance form as a modal dialog.
 */
package kd.bos.kflow.management;

import java.util.EventObject;

import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.list.plugin.StandardTreeListPlugin;

public class KFInstanceTreeListF7Plugin extends StandardTreeListPlugin{
    static final String NEW_KFLOW = "newkflow";
    private static final String KF_INSTANCE = "kf_instance";
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }
    @Override
    public void registerListener(EventObject e) {
        // Registering newkflow as a click listener is what routes that control's clicks to click
        // below.
        this.addClickListeners(NEW_KFLOW);
        super.registerListener(e);
    }

    public void click(EventObject evt){
        String key = ((Control)evt.getSource()).getKey();
        // Clicks from any other control are ignored.
        if(NEW_KFLOW.equals(key)){
            FormShowParameter parameter = new FormShowParameter();
            parameter.setFormId(KF_INSTANCE);
            parameter.getOpenStyle().setShowType(ShowType.Modal);
            this.getView().showForm(parameter);
        }
    }

}
