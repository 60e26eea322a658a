// Stands in for the host form platform's FormView: one open form with its plugins, data, controls and page cache,
// and the host's part that drives the plugins (open, clicks, lookups, operations, closing shown forms) and records
// what the form shows. The forms' fields come from kflow-forms.properties.
package kd.bos.form;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.datamodel.FormDataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.service.operation.OperationServiceImpl;

/**
 * Runs a form in memory: the constructor builds the model from the form's entry in
 * kflow-forms.properties, registers the view under its page id in a static map shared by every
 * view, and binds each plugin. open calls preOpenForm until a plugin cancels, and otherwise calls
 * initialize, registerListener, afterCreateNewData and afterBindData in turn. click, itemClick,
 * showF7 and invokeOperation fire the matching plugin events. Notifications and shown forms are
 * only recorded in lists for callers to read, and close only sets a flag.
 */
public class FormView implements IFormView {
    private static final Map<String, FormView> PAGES = new HashMap<>();
    private static final Properties FORMS = new Properties();

    static {
        try (InputStream forms = FormView.class.getResourceAsStream("/kflow-forms.properties")) {
            FORMS.load(forms);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final FormShowParameter parameter;
    private final List<AbstractFormPlugin> plugins;
    private final FormDataModel model;
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, String> cache = new HashMap<>();
    private final List<String> notifications = new ArrayList<>();
    private final List<FormShowParameter> shownForms = new ArrayList<>();
    private boolean closed;

    public FormView(FormShowParameter parameter, AbstractFormPlugin... plugins) {
        this.parameter = parameter;
        this.plugins = Arrays.asList(plugins);
        this.model = new FormDataModel(parameter.getFormId(), FORMS.getProperty(parameter.getFormId(), ""));
        if (parameter.getPageId() == null) {
            parameter.setPageId(Uuid16.create().toString());
        }
        PAGES.put(parameter.getPageId(), this);
        for (AbstractFormPlugin plugin : plugins) {
            plugin.setView(this);
        }
    }

    /** Opens the form: false, with a "cancel: " notification, when a plugin cancels it in preOpenForm. */
    public boolean open() {
        PreOpenFormEventArgs preOpen = new PreOpenFormEventArgs(parameter);
        for (AbstractFormPlugin plugin : plugins) {
            plugin.preOpenForm(preOpen);
            if (preOpen.isCancel()) {
                notifications.add("cancel: " + preOpen.getCancelMessage());
                return false;
            }
        }
        EventObject event = new EventObject(this);
        plugins.forEach(AbstractFormPlugin::initialize);
        plugins.forEach(plugin -> plugin.registerListener(event));
        plugins.forEach(plugin -> plugin.afterCreateNewData(event));
        plugins.forEach(plugin -> plugin.afterBindData(event));
        return true;
    }

    /** A user's click on a control, for the plugins that registered its key. */
    public void click(String key) {
        for (AbstractFormPlugin plugin : plugins) {
            if (plugin.listensTo(key, false)) {
                plugin.click(new EventObject(getControl(key)));
            }
        }
    }

    /** A user's click on a toolbar item, for the plugins that registered its key. */
    public void itemClick(String key) {
        for (AbstractFormPlugin plugin : plugins) {
            if (plugin.listensTo(key, true)) {
                plugin.itemClick(new ItemClickEvent(this, key));
            }
        }
    }

    /** A user's click on a base-data field's lookup: the lookup goes to the field's listeners, then is shown. */
    public void showF7(String key) {
        ListShowParameter lookup = new ListShowParameter();
        lookup.setFormId("bos_listf7");
        lookup.setBillFormId(model.getReferredEntity(key));
        lookup.setLookUp(true);
        ((BasedataEdit) getControl(key)).beforeF7Select(new BeforeF7SelectEvent(lookup));
        showForm(lookup);
    }

    /** A shown form closes: its close callback's plugin is told, with the data the form returns. */
    public void closeShownForm(FormShowParameter shown, Object returnData) {
        CloseCallBack callBack = shown.getCloseCallBack();
        callBack.getPlugin().closedCallBack(new ClosedCallBackEvent(callBack.getActionId(), returnData));
    }

    @Override
    public OperationResult invokeOperation(String operationKey) {
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(new AbstractOperate(operationKey));
        plugins.forEach(plugin -> plugin.beforeDoOperation(before));
        if (before.isCancel()) {
            return new OperationResult(false);
        }
        OperationResult result = new OperationServiceImpl()
                .localInvokeOperation(operationKey, new DynamicObject[]{model.getDataEntity()}, null);
        AfterDoOperationEventArgs after = new AfterDoOperationEventArgs(result);
        plugins.forEach(plugin -> plugin.afterDoOperation(after));
        return result;
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return parameter;
    }

    @Override
    public Control getControl(String key) {
        return controls.computeIfAbsent(key,
                k -> model.getReferredEntity(k) == null ? new Control(k) : new BasedataEdit(k));
    }

    @Override
    public IFormView getView(String pageId) {
        return PAGES.get(pageId);
    }

    @Override
    public IPageCache getPageCache() {
        return new IPageCache() {
            @Override
            public String get(String key) {
                return cache.get(key);
            }

            @Override
            public void put(String key, String value) {
                cache.put(key, value);
            }
        };
    }

    @Override
    public void showErrorNotification(String message) {
        notifications.add("error: " + message);
    }

    @Override
    public void showTipNotification(String message) {
        notifications.add("tip: " + message);
    }

    @Override
    public void showSuccessNotification(String message) {
        notifications.add("success: " + message);
    }

    @Override
    public void showMessage(String message, String detail, MessageTypes type) {
        notifications.add("message: " + message);
    }

    @Override
    public void showForm(FormShowParameter shown) {
        // A shown form gets this view's root page id, or this view's own page id when it has none,
        // so a chain of forms keeps the first form's id.
        shown.setRootPageId(parameter.getRootPageId() == null ? parameter.getPageId() : parameter.getRootPageId());
        shownForms.add(shown);
    }

    /** The client is not here, so there is nothing to refresh. */
    @Override
    public void updateView(String key) {
    }

    @Override
    public void close() {
        closed = true;
    }

    public List<String> getNotifications() {
        return notifications;
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    public boolean isClosed() {
        return closed;
    }
}
