/*
 * Bill plugin for a custom parameter type form. Opening goes through
 * KFUnavailableService.cancelForm and operations go through checkOperations. A click on the save
 * toolbar item shows KFUnavailableService's message. A private save routine checks the header's
 * reserved flag, then each property row of the entry entity, then whether the number is unique
 * among stored records of the same entity type. Only after all of that does it set status to C and
 * invoke the save operation locally.
 */
package kd.bos.kflow.management;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.service.operation.OperationServiceImpl;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.StringUtils;

/**
 * ClassName:	 CusParamTypePlugin<br>
 */
public class CusParamTypePlugin extends AbstractBillPlugIn {

    private static Log log = LogFactory.getLog(CusParamTypePlugin.class);
    private static final String KF_PARAMTYPE = "kf_cusparamtype";
    private static final String BTN_SAVE = "bar_save";
    private static final String ENTRYENTITY = "entryentity";
    private static final String RESERVED = "reserved";
    private static final String BOS_KFLOW_PLUGIN = "bos-kflow-plugin";

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        KFUnavailableService.cancelForm(e);
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registering bar_save as an item-click listener is what lets itemClick receive the
        // toolbar save click. The call to super keeps the base class's own listeners.
        this.addItemClickListeners(BTN_SAVE);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(getView(), args);
    }


    @Override
    public void itemClick(ItemClickEvent evt) {
        String key = evt.getItemKey();

        // Only the save item is handled here; any other key falls through the switch and has no
        // effect.
        switch (key) {
            case BTN_SAVE:
                KFUnavailableService.showUnavailableMessage(getView());
                break;
        }
    }

    /**
     * Validation stops at the first failure and shows a single notification, so each check runs
     * only when all earlier ones passed. The order is: reserved flag, non-empty entry, required
     * fields and duplicate numbers per row, then a clash with a stored number.
     */
    private void save() {

        DynamicObject data = this.getView().getModel().getDataEntity();
        boolean reserved = data.getBoolean(RESERVED);
        // Built-in (reserved) types are rejected before any row is looked at.
        if (reserved) {
            getView().showTipNotification(
                    ResManager.loadKDString("系统内置自定义参数类型不允许修改。", "CusParamTypePlugin_0", BOS_KFLOW_PLUGIN, new Object[0]));
            return;
        }

        DynamicObjectCollection collection = getView().getModel().getEntryEntity(ENTRYENTITY);
        if (collection == null || collection.isEmpty()) {
            getView().showTipNotification(
                    ResManager.loadKDString("属性设置不能为空。", "CusParamTypePlugin_1", BOS_KFLOW_PLUGIN, new Object[0]));
            return;
        }

        // Maps each paramnumber to the 1-based row where it first appeared, so a duplicate message
        // can name both rows.
        Map<String, Integer> propertyMap = new HashMap<>(collection.size());

        for (int i = 0; i < collection.size(); i++) {
            // Row numbers in messages are 1-based, so the entry at index 0 is reported as row 1.
            int rowIndex = i + 1;
            DynamicObject prop = collection.get(i);
            String paramnumber = prop.getString("paramnumber");
            String paramName = prop.getString("paramname");
            String valuetype = prop.getString("valuetype");
            if (StringUtils.isEmpty(paramnumber)) {
                getView().showTipNotification(String.format(
                        ResManager.loadKDString("第%s行属性编码不能为空。", "CusParamTypePlugin_3", BOS_KFLOW_PLUGIN, new Object[0]), rowIndex));
                return;
            }
            if (StringUtils.isEmpty(paramName)) {
                getView().showTipNotification(String.format(
                        ResManager.loadKDString("第%s行属性名称不能为空。", "CusParamTypePlugin_2", BOS_KFLOW_PLUGIN, new Object[0]), rowIndex));
                return;
            }
            if (StringUtils.isEmpty(valuetype)) {
                getView().showTipNotification(String.format(
                        ResManager.loadKDString("第%s行属性类型不能为空。", "CusParamTypePlugin_4", BOS_KFLOW_PLUGIN, new Object[0]), rowIndex));
                return;
            }
            // Example: if rows 2 and 5 both have number p1, row 2 stores p1->2, and row 5 finds
            // that entry and reports rows 2 and 5. Numbers are compared by exact string equality.
            if (propertyMap.containsKey(paramnumber)) {
                int preIndex = propertyMap.get(paramnumber);
                getView().showErrorNotification(String.format(
                        ResManager.loadKDString("第%1$s行与第%2$s行属性编码重复，请重新填写。", "CusParamTypePlugin_8", BOS_KFLOW_PLUGIN, new Object[0]), preIndex, rowIndex));
                return;
            }
            propertyMap.put(paramnumber, rowIndex);
        }

        // Looks up a stored record of the same entity type with the same number. A match with a
        // different primary key means the number is taken. A match with the same key is this
        // record itself and is allowed.
        QFilter[] qFilters = new QFilter[]{new QFilter("number", "=", data.get("number"))};
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(data.getDataEntityType().getName(), qFilters);
        if (dynamicObject != null && !dynamicObject.getPkValue().equals(data.getPkValue())) {
            getView().showErrorNotification(ResManager.loadKDString("编码重复，请重新填写。", "CusParamTypePlugin_9", BOS_KFLOW_PLUGIN, new Object[0]));
            return;
        }

        // Status is set to C on the in-memory data before the save is invoked locally, so the
        // saved record carries it. The result's success flag decides whether the success or the
        // failure notice is shown.
        data.set("status", "C");
        OperationResult saveResult = new OperationServiceImpl().localInvokeOperation("save", new DynamicObject[]{data}, null);
        if (saveResult.isSuccess()) {
            getView().showSuccessNotification(ResManager.loadKDString("保存成功。", "CusParamTypePlugin_5", BOS_KFLOW_PLUGIN, new Object[0]));
        } else {
            getView().showTipNotification(ResManager.loadKDString("保存失败。", "CusParamTypePlugin_6", BOS_KFLOW_PLUGIN, new Object[0]));
        }
    }
}
