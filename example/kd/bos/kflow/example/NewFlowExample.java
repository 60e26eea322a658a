/*
 * Does what the form platform and a user would, with the platform's stand-in: stores an
 * application, opens a root page that holds it, opens the instance tree list from that page and
 * clicks newkflow, opens the new-flow form it shows, enters a number, a name and a description and
 * clicks OK. Prints the notifications, the data field's XML and each shown form.
 */
package kd.bos.kflow.example;

import java.io.PrintStream;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DataEntityType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.kflow.management.KFInstanceTreeListF7Plugin;
import kd.bos.kflow.management.KFNewBuildPlugin;
import kd.bos.service.operation.OperationServiceImpl;

public class NewFlowExample {

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");

        DynamicObject app = new DynamicObject(new DataEntityType("bos_app"));
        app.set("id", "1001");
        app.set("number", "demo_app");
        new OperationServiceImpl().localInvokeOperation("save", new DynamicObject[]{app}, null);

        FormShowParameter home = new FormShowParameter();
        home.setFormId("home");
        FormView root = new FormView(home);
        root.open();
        root.getPageCache().put("bizappid", "1001");

        FormShowParameter treeList = new FormShowParameter();
        treeList.setFormId("kf_instancetreelist");
        treeList.setStatus(OperationStatus.VIEW);
        root.showForm(treeList);
        FormView tree = new FormView(treeList, new KFInstanceTreeListF7Plugin());
        tree.open();
        tree.click("newkflow");

        FormView newFlow = new FormView(tree.getShownForms().get(0), new KFNewBuildPlugin());
        newFlow.open();
        newFlow.getModel().setValue("number", "demo_flow");
        newFlow.getModel().setValue("name", "Demo flow");
        newFlow.getModel().setValue("desc", "A flow made by the example");
        newFlow.click("btnok");

        out.println("Notifications:");
        newFlow.getNotifications().forEach(notification -> out.println("  " + notification));
        out.println("Data:");
        out.println("  " + newFlow.getModel().getValue("data"));
        out.println("Shown forms:");
        for (FormView view : new FormView[]{tree, newFlow}) {
            for (FormShowParameter shown : view.getShownForms()) {
                out.println("  " + shown.getFormId() + " (" + shown.getOpenStyle().getShowType() + ") " + shown.getCustomParams());
            }
        }
    }
}
