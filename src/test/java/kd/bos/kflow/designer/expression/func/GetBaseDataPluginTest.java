/*
 * Tests of the base-data function dialogs: the tag each one's setting gives.
 */
package kd.bos.kflow.designer.expression.func;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DataEntityType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;

class GetBaseDataPluginTest {

	@Test
	void settingIsTheFunctionTagOfIdAndType() {
		assertEquals("<udf title=\"GetBaseData\">GetBaseData(\"100\",\"bd_material\")</udf>", setting(new GetBaseDataPlugin()));
		assertEquals("<udf title=\"GetBaseDataName\">GetBaseDataName(\"100\",\"bd_material\")</udf>", setting(new GetBaseDataNamePlugin()));
		assertEquals("<udf title=\"GetBaseDataNumber\">GetBaseDataNumber(\"100\",\"bd_material\")</udf>", setting(new GetBaseDataNumberPlugin()));
	}

	private static String setting(GetBaseDataPlugin plugin) {
		FormShowParameter parameter = new FormShowParameter();
		parameter.setFormId("kf_getbasedata");
		FormView view = new FormView(parameter, plugin);
		view.open();
		DynamicObject type = new DynamicObject(new DataEntityType("bos_entitytype"));
		type.set("number", "bd_material");
		view.getModel().setValue("basedatatype", type);
		view.getModel().setValue("basedataid", "100");
		return plugin.getSetting();
	}
}
