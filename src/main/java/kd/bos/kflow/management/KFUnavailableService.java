/*
 * Shared static helpers that the reference, parameter and instance plugins call. cancelForm stops
 * a form from opening in any status but view. checkOperations cancels an operation whose type is
 * in a fixed set and shows an error notification. Both use the same localized message from the
 * bos-kflow-plugin resource project.
 */
package kd.bos.kflow.management;

import java.util.HashSet;
import java.util.Set;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.AbstractOperate;

/**
 * 屏蔽不可用操作动作
 */
public class KFUnavailableService {

    private static final String BOS_KFLOW_PLUGIN = "bos-kflow-plugin";

    /**
     * Refused operation type codes, filled once by the static block and only read afterwards; 8 is
     * just the initial capacity for thirteen entries.
     */
    private static final Set<String> operations = new HashSet<>(8);

    static {
        operations.add("new");
        operations.add("save");
        operations.add("modify");
        operations.add("delete");
        operations.add("copy");
        operations.add("submitandnew");
        operations.add("saveandnew");
        operations.add("importdata");
        operations.add("exportlistbyselectfields");
        operations.add("exportlist_expt");
        operations.add("exportlist");
        operations.add("importexport_userset");
        operations.add("enable");
    }

    /**
     * 弹出操作不支持提示
     *
     * @param view FormView
     */
    public static void showUnavailableMessage(IFormView view) {
        view.showErrorNotification(ResManager.loadKDString("该功能不再维护使用，建议使用其他方式处理。", "KFInstanceTreeListPlugin_39", BOS_KFLOW_PLUGIN));
    }

    /**
     * 非查看状态时取消界面打开
     *
     * @param e PreOpenFormEventArgs
     */
    public static void cancelForm(PreOpenFormEventArgs e) {
        OperationStatus status = e.getFormShowParameter().getStatus();
        // A null status leaves the form open, as does VIEW, matched by comparing status values;
        // any other status cancels with the message.
        if (status != null && status.getValue() != OperationStatus.VIEW.getValue()) {
            e.setCancel(true);
            e.setCancelMessage(ResManager.loadKDString("该功能不再维护使用，建议使用其他方式处理。", "KFInstanceTreeListPlugin_39", BOS_KFLOW_PLUGIN));
        }
    }

    /**
     * 拦截不再支持的操作并提示
     *
     * @param view FormView
     * @param args BeforeDoOperationEventArgs
     */
    public static void checkOperations(IFormView view, BeforeDoOperationEventArgs args) {
        // The cast expects the source to be an AbstractOperate; types are matched exactly, so
        // "Save" would not be caught.
        AbstractOperate operate = (AbstractOperate) args.getSource();
        String operateType = operate.getType();
        if (operations.contains(operateType)) {
            KFUnavailableService.showUnavailableMessage(view);
            args.setCancel(true);
        }
    }
}
