/*
 * Form plugin that fills an entry grid with import errors passed in by the form that opened it.
 * After data binding it reads a JSON string from the custom parameter errorInfo and parses it into
 * a map. It then clears the entry, creates one row per map value, and writes each value's fileName
 * and errorMsgList into the filename and errorinfo columns. Before any of this, opening goes
 * through KFUnavailableService.cancelForm.
 */
package kd.bos.kflow.management;

import java.util.EventObject;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * ClassName:	 KFImportErrorInfo<br>
 */
public class KFImportErrorInfo extends AbstractFormPlugin {
    /*--实体属性--*/
    private static final String KEY_ENTRY_ENTITY = "entryentity";
    private static final String KEY_FILE_NAME = "filename";
    private static final String KEY_ERROR_INFO = "errorinfo";

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        FormShowParameter parameter = this.getView().getFormShowParameter();
        Map<String, Object> customParams = parameter.getCustomParams();
        String errorInfos = (String) customParams.get("errorInfo");
        // An empty string leaves the grid exactly as it was bound.
        if (!errorInfos.isEmpty()) {
            Map<String, Object> errorMap = SerializationUtils.fromJsonString(errorInfos, Map.class);
            this.getModel().deleteEntryData(KEY_ENTRY_ENTITY);
            // Rows are created and filled between beginInit and endInit. updateView is called
            // afterwards so that the client shows the new rows.
            this.getModel().beginInit();
            this.getModel().batchCreateNewEntryRow(KEY_ENTRY_ENTITY, errorMap.size());
            int index = 0;
            // Rows follow the map's value iteration order. index tracks the row being written, so
            // row 0 receives the first value.
            for (Object errorInfo : errorMap.values()) {
                Map<String, Object> error = (Map<String, Object>) errorInfo;
                this.getModel().setValue(KEY_FILE_NAME, error.get("fileName"), index);
                this.getModel().setValue(KEY_ERROR_INFO, error.get("errorMsgList"), index);
                index++;
            }
            this.getModel().endInit();

            this.getView().updateView(KEY_ENTRY_ENTITY);
        }
    }
}
