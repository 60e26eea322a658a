/*
 * Form plugin for creating a new flow definition. On a new record it fills the owning application
 * from the opener's parameters, or otherwise from the bizappid cached on the root page, and sets
 * the ISV from ISVServiceHelper. Clicking OK validates number, name and application, then builds a
 * blank flow: a start event, an end event and one sequence joining them. It serializes that flow
 * into the data field and invokes save; only when the save succeeds does it close this form and
 * open the designer in a new window.
 * Opening and operations are passed to KFUnavailableService, and successful operations suppress
 * their own message.
 */
package kd.bos.kflow.management;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.ISVInfo;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.kflow.api.enums.ValueType;
import kd.bos.kflow.domain.KFlowMetaSerializer;
import kd.bos.kflow.meta.KFlowMetadata;
import kd.bos.kflow.meta.KFlowRootAp;
import kd.bos.kflow.meta.SequenceAp;
import kd.bos.kflow.meta.event.EndEventAp;
import kd.bos.kflow.meta.event.StartEventAp;
import kd.bos.kflow.orm.KFlowInstance;
import kd.bos.kflow.orm.KFlowReader;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.ISVServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * ClassName:	 KFNewBuildPlugin<br>
 */
public class KFNewBuildPlugin extends AbstractFormPlugin {
    /*--单据标识--*/
    private static final String KF_INSTANCE = "kf_instance";
    private static final String KF_DESIGNER = "kf_kflowdesigner";

    /*--实体属性*/
    private static final String NAME = "name";
    private static final String NUMBER = "number";
    private static final String DESCRIPTION = "desc";

    private static final String KFLOW_ID = "kflowId";
    private static final String BTN_OK = "btnok";
    private static final String APPID = "appid";
    private static final String DATA = "data";
    private static final String ISV = "isv";

    private static final String ISCLOUD = "isCloud";
    private static final String GROUPID = "groupid";

    private static final String BOS_KFLOW_PLUGIN = "bos-kflow-plugin";


    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void registerListener(EventObject e) {
        // The appid F7 selector is redirected to the bos_kflow_applist form, with a hideNoCode
        // custom parameter, just before the selector opens.
        final BasedataEdit basedataEdit = (BasedataEdit) getControl(APPID);

        basedataEdit.addBeforeF7SelectListener(new BeforeF7SelectListener() {
            @Override
            public void beforeF7Select(BeforeF7SelectEvent e) {
                FormShowParameter parameter = e.getFormShowParameter();
                parameter.setCustomParam("hideNoCode", "hideNoCode");
                parameter.setFormId("bos_kflow_applist");
            }
        });
        // Registering btnok routes its clicks to click, which runs infoCheck.
        addClickListeners(BTN_OK);
        super.registerListener(e);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(getView(), args);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {

        super.propertyChanged(e);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        IDataModel model = getModel();

        //初始化从应用类型打开时候，带入所属应用的情况
        FormShowParameter parameter = getView().getFormShowParameter();
        Map<String, Object> customParams = parameter.getCustomParams();
        // The passed application is used only when both isCloud and appid are present in the
        // custom parameters. The appid value is cast to String.
        if (customParams.get(ISCLOUD) != null && customParams.get(APPID) != null) {
            boolean isCloud = (Boolean) customParams.get(ISCLOUD);
            String appid = (String) customParams.get(APPID);

            model.setValue(APPID, appid);

        }

        // When APPID is still empty after the parameter step, it is taken from the bizappid entry
        // of the root page's cache.
        if (model.getValue(APPID) == null) {
            String rootPageId = parameter.getRootPageId();
            IPageCache parentPageCache = getView().getView(rootPageId).getPageCache();
            String appid = parentPageCache.get("bizappid");
            model.setValue(APPID, appid);
        }

        // The ISV field is always set to the current ISV's id, whichever path supplied the
        // application.
        ISVInfo isv = ISVServiceHelper.getISVInfo();
        model.setValue(ISV, isv.getId());
    }

    /**
     * Builds a four-item flow. The root carries number as its key, plus name, description and a
     * Nothing return type. A start event, an end event, and a sequence from start to end all name
     * the root as parent. Each item gets a fresh Uuid16 id, so the ids differ on every call.
     */
    private KFlowMetadata createBlankTemplate(String number, String name, String desc) {
        KFlowMetadata metadata = new KFlowMetadata();
        KFlowRootAp root = new KFlowRootAp();
        root.setId(Uuid16.create().toString());
        root.setName(new LocaleString(name));
        root.setKey(number);
        root.setDescription(new LocaleString(desc));
        root.setReturnType(ValueType.Nothing.toString());

        StartEventAp start = new StartEventAp();
        start.setId(Uuid16.create().toString());
        start.setName(new LocaleString("StartEventAp"));
        start.setParentId(root.getId());

        EndEventAp end = new EndEventAp();
        end.setId(Uuid16.create().toString());
        end.setName(new LocaleString("EndEventAp"));
        end.setParentId(root.getId());

        SequenceAp sequence = new SequenceAp();
        sequence.setId(Uuid16.create().toString());
        sequence.setName(new LocaleString("SequenceAp"));
        // The sequence links the two events by their ids, so start and end must already exist when
        // it is built.
        sequence.setOriginId(start.getId());
        sequence.setDestId(end.getId());
        sequence.setParentId(root.getId());

        metadata.getItems().add(root);
        metadata.getItems().add(start);
        metadata.getItems().add(end);
        metadata.getItems().add(sequence);

        return metadata;
    }

    @Override
    public void click(EventObject evt) {
        String key = ((Control) evt.getSource()).getKey();
        // Only btnok is handled; clicks from other controls do nothing.
        if (key.equals(BTN_OK)) {
            infoCheck();
        }
    }

    private void infoCheck() {
        IDataModel model = getModel();

        // number, name and desc are read with toString, so each field must hold a value by the
        // time OK is clicked.
        String number = model.getValue(NUMBER).toString();
        String name = model.getValue(NAME).toString();
        String desc = model.getValue(DESCRIPTION).toString();
        DynamicObject app = (DynamicObject) model.getValue(APPID);
        String appNumber = null;
        if (app != null) {
            // The application is held as a reference object, and its number is what the blank
            // check tests.
            appNumber = app.getString(NUMBER);
        }

        // 正则表达式，字组数字下划线
        String regex = "[a-z0-9A-Z_]+";
        // The existence query runs before any check, but its result is consulted only after all
        // format checks pass.
        QFilter[] filters = {new QFilter(NUMBER, "=", number)};

        boolean exists = QueryServiceHelper.exists(KF_INSTANCE, filters);

        // 检查编码、名称、所属应用是否为空
        if (StringUtils.isBlank(number) && StringUtils.isBlank(name) && StringUtils.isBlank(appNumber)) {
            getView().showErrorNotification(
                    ResManager.loadKDString("请填写编码、名称、所属应用。", "KFNewBuildPlugin_0", BOS_KFLOW_PLUGIN, new Object[0]));
        } else if (StringUtils.isBlank(number)) {
            getView().showErrorNotification(
                    ResManager.loadKDString("请填写编码。", "KFNewBuildPlugin_1", BOS_KFLOW_PLUGIN, new Object[0]));
        } else if (StringUtils.isBlank(name)) {
            getView().showErrorNotification(
                    ResManager.loadKDString("请填写名称。", "KFNewBuildPlugin_2", BOS_KFLOW_PLUGIN, new Object[0]));
        } else if (StringUtils.isBlank(appNumber)) {
            getView().showErrorNotification(
                    ResManager.loadKDString("请选择所属应用。", "KFNewBuildPlugin_3", BOS_KFLOW_PLUGIN, new Object[0]));
        } else if (!Pattern.matches(regex, number)) {
            getView().showErrorNotification(
                    ResManager.loadKDString("编码需采用字母、数字或下划线进行命名。", "KFNewBuildPlugin_4", BOS_KFLOW_PLUGIN, new Object[0]));
            // 判断首尾字符非"_"
        } else if (number.startsWith("_") || number.endsWith("_")) {
            getView().showErrorNotification(
                    ResManager.loadKDString("编码不能以下划线开头或结尾。", "KFNewBuildPlugin_5", BOS_KFLOW_PLUGIN, new Object[0]));
        } else if (number.length() > 25) {
            getView().showErrorNotification(
                    ResManager.loadKDString("编码长度不得超过25。", "KFNewBuildPlugin_6", BOS_KFLOW_PLUGIN, new Object[0]));
        } else if (exists) {
            getView().showErrorNotification(
                    ResManager.loadKDString("编码已存在,请重新填写。", "KFNewBuildPlugin_7", BOS_KFLOW_PLUGIN, new Object[0]));
        } else {
            // 保存流程定义到数据库
            KFlowMetadata blankTemplate = createBlankTemplate(number, name, desc);
            // The blank template is serialized as diff XML against no base. The result goes into
            // the data field so that the save operation stores it with the record.
            KFlowMetaSerializer serializer = new KFlowMetaSerializer("KFlowModel");
            String data = serializer.buildDiffXml(blankTemplate, null);
            model.setValue(DATA, data);

            // Save is invoked before this form closes; a failed save keeps the form open with its
            // input. showKFlowDesigner then reloads the instance by number to pass its id.
            if (!getView().invokeOperation("save").isSuccess()) {
                return;
            }
            getView().close();
            showKFlowDesigner(number, name);
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs e) {
        super.afterDoOperation(e);

        // On success the operation's own message is hidden; failures keep theirs.
        OperationResult result = e.getOperationResult();
        if (result.isSuccess()) {
            result.setShowMessage(false);
        }
    }

    private void showKFlowDesigner(String number, String name) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(KF_DESIGNER);
        KFlowReader reader = new KFlowReader();
        // The instance is looked up by number to obtain its id. If none is found, kflowId is
        // passed as null and the designer gets only number and name.
        KFlowInstance kFlowInstance = reader.loadInstanceByNumber(number);
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("number", number);
        customParams.put("name", name);
        if (kFlowInstance != null) {
            customParams.put(KFLOW_ID, kFlowInstance.getId());
        } else {
            customParams.put(KFLOW_ID, null);
        }

        parameter.setCustomParams(customParams);
        // The designer opens in a new window rather than as a modal dialog.
        parameter.getOpenStyle().setShowType(ShowType.NewWindow);
        this.getView().showForm(parameter);
    }
}
