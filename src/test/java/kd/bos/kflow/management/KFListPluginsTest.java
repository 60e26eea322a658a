/*
 * Tests of the instance tree list's new-flow button and the reference list's filter default and
 * compare types.
 */
package kd.bos.kflow.management;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.bill.OperationStatus;
import kd.bos.entity.ValueMapItem;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.ListColumnCompareTypesSetEvent;

/**
 * Tests two list plugins, each driven through its own event: the instance tree's buttons, and the
 * reference list's filter defaults and compare types. The plugin events are called directly on
 * views built but, apart from the first, not opened.
 */
class KFListPluginsTest {

    @Test
    void newFlowButtonShowsTheInstanceFormModal() {
        FormView view = KFUnavailableServiceTest.view("kf_instancetree", OperationStatus.VIEW, new KFInstanceTreeListF7Plugin());
        assertTrue(view.open());
        // Refresh shows nothing; only newkflow shows a form.
        view.click("refresh");
        assertTrue(view.getShownForms().isEmpty());
        view.click("newkflow");
        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("kf_instance", shown.getFormId());
        assertEquals(ShowType.Modal, shown.getOpenStyle().getShowType());
    }

    @Test
    void filterParameterBecomesTheFlowNumberDefault() {
        KFReferenceListPlugin plugin = new KFReferenceListPlugin();
        FormView view = KFUnavailableServiceTest.view("kf_reference", null, plugin);
        FilterColumn name = new FilterColumn("kfid.name");
        FilterColumn number = new FilterColumn("kfid.number");
        // Without a filter parameter, no default is set on either column.
        plugin.filterContainerInit(new FilterContainerInitArgs(asList(name, number)));
        assertNull(number.getDefaultValues());

        // The integer 1001 becomes the string "1001" and goes only to the kfid.number column.
        view.getFormShowParameter().setCustomParam("filter", 1001);
        plugin.filterContainerInit(new FilterContainerInitArgs(asList(name, number)));
        assertEquals(asList("1001"), number.getDefaultValues());
        assertNull(name.getDefaultValues());
    }

    @Test
    void modelTypeComboKeepsOnlyFormModels() {
        KFReferenceListPlugin plugin = new KFReferenceListPlugin();
        KFUnavailableServiceTest.view("kf_reference", null, plugin);
        // The list is a mutable ArrayList because the plugin edits it in place: DynamicFormModel
        // and the null entry are removed, and the order of the rest is kept.
        List<ValueMapItem> items = items("BillFormModel", "DynamicFormModel", null, "BaseFormModel");
        plugin.listColumnCompareTypesSet(new ListColumnCompareTypesSetEvent("resourceid.modeltype", items));
        assertEquals(asList("BillFormModel", "BaseFormModel"), values(items));

        List<ValueMapItem> other = items("BillFormModel", "DynamicFormModel");
        // On any other column the items are left as they are.
        plugin.listColumnCompareTypesSet(new ListColumnCompareTypesSetEvent("resourceid.number", other));
        assertEquals(asList("BillFormModel", "DynamicFormModel"), values(other));
    }

    /**
     * Collected into an ArrayList so that in-place removal works.
     */
    private static List<ValueMapItem> items(String... values) {
        return Arrays.stream(values).map(ValueMapItem::new).collect(Collectors.toCollection(ArrayList::new));
    }

    private static List<String> values(List<ValueMapItem> items) {
        return items.stream().map(ValueMapItem::getValue).collect(Collectors.toList());
    }
}
