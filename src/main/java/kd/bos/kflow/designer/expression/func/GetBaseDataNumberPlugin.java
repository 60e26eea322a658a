/*
 * Form plugin for the GetBaseDataNumber parameter dialog. It reuses the base-data picking in
 * GetBaseDataPlugin and changes only the function name written into the generated expression tag.
 */
package kd.bos.kflow.designer.expression.func;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.kflow.expr.generator.KFUDFTagGenerator;
import kd.bos.kflow.management.KFUnavailableService;

/**
 * UDF:GetBaseDataNumber。
 *
 */
public class GetBaseDataNumberPlugin extends GetBaseDataPlugin {

	@Override
	public void preOpenForm(PreOpenFormEventArgs e) {
		KFUnavailableService.cancelForm(e);
	}

	@Override
	public String getSetting() {
		String bdId = (String) getModel().getValue(BASEDATAID);
		String bdType = getBasedataType();

		KFUDFTagGenerator kfudfTagGenerator = new KFUDFTagGenerator();
		kfudfTagGenerator.setFuncName("GetBaseDataNumber").setTitle("GetBaseDataNumber");

		// The two params are the stored record id and the type number, each in double quotes, so
		// id 100 and type bd_x give "100" and "bd_x".
		List<String> list = new ArrayList<>(2);
		list.add(String.format("\"%s\"", bdId));
		list.add(String.format("\"%s\"", bdType));
		kfudfTagGenerator.setParams(list);

		return kfudfTagGenerator.build();
	}

}
