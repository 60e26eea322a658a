/*
 * Tests of the base-data function dialogs: the lookup of the chosen type, the record chosen in it,
 * and the tag each dialog's setting gives.
 */
package kd.bos.kflow.designer.expression.func;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DataEntityType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.ShowType;
import kd.bos.list.ListShowParameter;
import kd.bos.service.operation.OperationServiceImpl;

/**
 * Tests the base-data function dialog and its named variants. One test opens the type's lookup
 * list, one feeds lookup results back through closeShownForm, and one reads the tag a dialog
 * builds. The dialog reads two stored entity-type records, whose number gives an entity name, and
 * the base-data records of those entities. The test reads the chosen record from three model
 * fields and reads the tag from getSetting.
 */
class GetBaseDataPluginTest {

	/**
	 * Material has a record with a number and unit has one without; the last case of the closing
	 * test depends on the unit record having no number.
	 */
	@BeforeAll
	static void storeTypesAndRecords() {
		store(new DataEntityType("bos_entitytype"), "type_material", "bd_material");
		store(new DataEntityType("bos_entitytype"), "type_unit", "bd_unit");
		store(new BasedataEntityType("bd_material", "number", "name"), "100", "M100");
		store(new BasedataEntityType("bd_unit", "", "name"), "200", null);
	}

	/**
	 * Saved through the local save operation so that the plugin's later loads can find the
	 * records.
	 */
	private static void store(DataEntityType type, String id, String number) {
		DynamicObject record = new DynamicObject(type);
		record.set("id", id);
		record.set("number", number);
		new OperationServiceImpl().localInvokeOperation("save", new DynamicObject[]{record}, null);
	}

	/**
	 * The dialog is opened with no status, which the deprecation check lets through; the assertion
	 * stops a test early if opening is refused.
	 */
	private static FormView dialog(GetBaseDataPlugin plugin) {
		FormShowParameter parameter = new FormShowParameter();
		parameter.setFormId("kf_getbasedata");
		FormView view = new FormView(parameter, plugin);
		assertTrue(view.open());
		return view;
	}

	/**
	 * Same order as selected's arguments: id, number, name.
	 */
	private static List<Object> chosen(FormView view) {
		return asList(view.getModel().getValue("basedataid"), view.getModel().getValue("basedatanumber"),
				view.getModel().getValue("basedataname"));
	}

	private static ListSelectedRowCollection selected(String id, String number, String name) {
		ListSelectedRowCollection rows = new ListSelectedRowCollection();
		rows.add(new ListSelectedRow(id, number, name));
		return rows;
	}

	@Test
	void nameClickAsksForATypeThenShowsItsLookup() {
		FormView view = dialog(new GetBaseDataPlugin());
		// With no type chosen, a click only posts a message and shows no form.
		view.click("basedataname");
		assertEquals(asList("message: 请选择基础资料类型。"), view.getNotifications());
		assertTrue(view.getShownForms().isEmpty());

		view.getModel().setValue("basedatatype", "type_material");
		view.click("basedataname");
		// Once a type is chosen, the lookup lists that type's entity (bd_material from
		// type_material) as a modal, single-select lookup. Its callback action basedataname is
		// what lets its close fill the fields.
		ListShowParameter lookup = (ListShowParameter) view.getShownForms().get(0);
		assertEquals("bos_listf7", lookup.getFormId());
		assertEquals("bd_material", lookup.getBillFormId());
		assertEquals(ShowType.Modal, lookup.getOpenStyle().getShowType());
		assertEquals("450px", lookup.getOpenStyle().getInlineStyleCss().getWidth());
		assertEquals("400px", lookup.getOpenStyle().getInlineStyleCss().getHeight());
		assertFalse(lookup.isMultiSelect());
		assertTrue(lookup.isLookUp());
		assertEquals("basedataname", lookup.getCloseCallBack().getActionId());
	}

	@Test
	void closingTheLookupKeepsTheSelectedRecord() {
		GetBaseDataPlugin plugin = new GetBaseDataPlugin();
		FormView view = dialog(plugin);
		view.getModel().setValue("basedatatype", "type_material");
		view.click("basedataname");
		FormShowParameter lookup = view.getShownForms().get(0);
		FormShowParameter other = new FormShowParameter();
		other.setCloseCallBack(new CloseCallBack(plugin, "basedatatype"));
		// Three closes that change nothing: a null result, an empty selection, and a form whose
		// callback action is basedatatype. The fields stay empty strings.
		view.closeShownForm(lookup, null);
		view.closeShownForm(lookup, new ListSelectedRowCollection());
		view.closeShownForm(other, selected("100", "M100", "Steel"));
		assertEquals(asList("", "", ""), chosen(view));

		// A real selection fills all three fields. The tag passes the quoted record id and the
		// quoted entity name.
		view.closeShownForm(lookup, selected("100", "M100", "Steel"));
		assertEquals(asList("100", "M100", "Steel"), chosen(view));
		assertEquals("<udf title=\"GetBaseData\">GetBaseData(\"100\",\"bd_material\")</udf>", plugin.getSetting());

		// For a record with a null number, the test expects the id in all three fields, the name
		// field included.
		view.getModel().setValue("basedatatype", "type_unit");
		view.closeShownForm(lookup, selected("200", null, "Kilogram"));
		assertEquals(asList("200", "200", "200"), chosen(view));
	}

	@Test
	void namedDialogsGiveTheirOwnFunctionsTag() {
		assertEquals("<udf title=\"GetBaseDataName\">GetBaseDataName(\"100\",\"bd_material\")</udf>", setting(new GetBaseDataNamePlugin()));
		assertEquals("<udf title=\"GetBaseDataNumber\">GetBaseDataNumber(\"100\",\"bd_material\")</udf>", setting(new GetBaseDataNumberPlugin()));
	}

	/**
	 * Only the type and basedataid are set, with no lookup, to show that these two values are
	 * enough for the tag.
	 */
	private static String setting(GetBaseDataPlugin plugin) {
		FormView view = dialog(plugin);
		view.getModel().setValue("basedatatype", "type_material");
		view.getModel().setValue("basedataid", "100");
		return plugin.getSetting();
	}
}
