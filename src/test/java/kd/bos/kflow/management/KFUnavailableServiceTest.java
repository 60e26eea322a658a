/*
 * Tests of the deprecation that every management, mobile and function form goes through: opening
 * only in view status, and the refused operations and save item.
 */
package kd.bos.kflow.management;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.bill.OperationStatus;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.kflow.designer.expression.func.GetBaseDataNamePlugin;
import kd.bos.servicehelper.MemoryStore;

/**
 * Tests the deprecation checks the kflow form plugins go through: which statuses may open, which
 * operations are refused, and the notice the save item posts. The view helper and the notice text
 * are shared with the other management tests, which build their forms through it.
 */
class KFUnavailableServiceTest {
    /**
     * The exact notice every refusal posts, with a "cancel:" prefix on a refused open and "error:"
     * elsewhere.
     */
    static final String UNAVAILABLE = "该功能不再维护使用，建议使用其他方式处理。";

    /**
     * The view is only built, not opened; the status may be null.
     */
    static FormView view(String formId, OperationStatus status, AbstractFormPlugin... plugins) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        parameter.setStatus(status);
        return new FormView(parameter, plugins);
    }

    @Test
    void formsOpenOnlyInViewStatusOrWithoutOne() {
        // Both no status and VIEW open; EDIT is refused with a cancel notice.
        assertTrue(view("kf_appsettings", null, new KFReferenceSettingsPlugin()).open());
        assertTrue(view("kf_mobinstance", OperationStatus.VIEW, new MobileKFInstancePlugin()).open());

        FormView edited = view("kf_getbasedataname", OperationStatus.EDIT, new GetBaseDataNamePlugin());
        assertFalse(edited.open());
        assertEquals(asList("cancel: " + UNAVAILABLE), edited.getNotifications());
    }

    @Test
    void blockedOperationsAreRefusedOthersRun() {
        FormView view = view("kf_cusparamreference", OperationStatus.VIEW, new CusParamReferencePlugin());
        assertFalse(view.invokeOperation("save").isSuccess());
        assertEquals(asList("error: " + UNAVAILABLE), view.getNotifications());
        // The refused save stores nothing.
        assertTrue(MemoryStore.records("kf_cusparamreference").isEmpty());

        assertTrue(view.invokeOperation("refresh").isSuccess());
        // Refresh runs and adds no notification, so the count stays at the one from save.
        assertEquals(1, view.getNotifications().size());

        OperationResult result = view("kf_instance", null, new KFNewBuildPlugin()).invokeOperation("refresh");
        assertTrue(result.isSuccess());
        // An unopened view's refresh succeeds without showing a message.
        assertFalse(result.isShowMessage());
    }

    @Test
    void saveItemOfParameterTypeShowsTheNotice() {
        FormView view = view("kf_cusparamtype", OperationStatus.VIEW, new CusParamTypePlugin());
        assertTrue(view.open());
        // Only the save item posts the notice; close posts nothing.
        view.itemClick("bar_close");
        assertEquals(emptyList(), view.getNotifications());
        view.itemClick("bar_save");
        assertEquals(asList("error: " + UNAVAILABLE), view.getNotifications());
    }
}
