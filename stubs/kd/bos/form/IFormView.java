// Stands in for the host form platform's IFormView: an open form as its plugins see it.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.Control;

public interface IFormView {
    IDataModel getModel();

    FormShowParameter getFormShowParameter();

    Control getControl(String key);

    IFormView getView(String pageId);

    IPageCache getPageCache();

    void showErrorNotification(String message);

    void showTipNotification(String message);

    void showSuccessNotification(String message);

    void showMessage(String message, String detail, MessageTypes type);

    void showForm(FormShowParameter parameter);

    OperationResult invokeOperation(String operationKey);

    void updateView(String key);

    void close();
}
