/*
 * Runs a function-parameter dialog in which the user picks a base-data type, then clicks the name
 * field to open a modal single-select lookup list of that type. The lookup's close callback stores
 * the chosen record's id, number and name in the model. getSetting turns the stored id and the
 * type number into a GetBaseData expression tag. The type must be chosen before the click, and a
 * record before getSetting, because both read fields that those steps fill.
 */
package kd.bos.kflow.designer.expression.func;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.CloseCallBack;
import kd.bos.form.MessageTypes;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.func.AbstractFuncParamPlugIn;
import kd.bos.kflow.expr.generator.KFUDFTagGenerator;
import kd.bos.kflow.management.KFUnavailableService;
import kd.bos.list.ListShowParameter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * UDF:GetBaseData。
 *
 */
public class GetBaseDataPlugin extends AbstractFuncParamPlugIn {

	/**
	 * BASEDATANAME is both the clickable field key and the action id that ties the lookup's close
	 * callback back to this dialog.
	 */
	protected static final String BASEDATANAME = "basedataname";
	protected static final String BASEDATAID = "basedataid";
	protected static final String BASEDATANUMBER = "basedatanumber";
	private static final String BASEDATATYPE = "basedatatype";

	public void preOpenForm(PreOpenFormEventArgs e) {
		KFUnavailableService.cancelForm(e);

	}

	@Override
	public void initialize() {
		super.initialize();
		addClickListeners(BASEDATANAME);
	}

	@Override
	public void click(EventObject evt) {
		super.click(evt);

		Control source = (Control) evt.getSource();
		if (StringUtils.equalsIgnoreCase(source.getKey(), BASEDATANAME)) {
			// With no type chosen there is no list to open, so the user is asked to select a
			// base-data type and the click ends.
			Object basedataType = this.getView().getModel().getValue(BASEDATATYPE);
			if (basedataType == null) {
				this.getView().showMessage(
						ResManager.loadKDString("请选择基础资料类型。", "GetBaseDataFunc_0", "bos-kflow-plugin", new Object[0]), "",
						MessageTypes.Image_m);
				return;
			}
			String basedataTypeNumber = ((DynamicObject) basedataType).get("number").toString();
			this.showBaseDataForm(basedataTypeNumber);
		}
	}

	/**
	 * Returns the number of the selected type record. It expects a type to be set already, as
	 * click ensures before the lookup opens.
	 */
	protected String getBasedataType() {
		DynamicObject basedataType = (DynamicObject) this.getView().getModel().getValue(BASEDATATYPE);
		return basedataType.get("number").toString();
	}

	/**
	 * 显示缺省基础资料单据
	 *
	 * @param basedataType 单据标识
	 */
	private void showBaseDataForm(String basedataType) {
		// Opens the generic bos_listf7 list for the given type as a 450x400 modal lookup, with
		// single selection, no title and no quick filter.
		ListShowParameter listShowParameter = new ListShowParameter();
		listShowParameter.setFormId("bos_listf7");
		listShowParameter.setBillFormId(basedataType);
		listShowParameter.setF7Style(0);
		listShowParameter.setMultiSelect(false);
		listShowParameter.setShowTitle(false);
		listShowParameter.setShowQuickFilter(false);
		StyleCss styleCss = new StyleCss();
		styleCss.setWidth("450px");
		styleCss.setHeight("400px");
		listShowParameter.getOpenStyle().setInlineStyleCss(styleCss);
		listShowParameter.setLookUp(true);

		listShowParameter.setCloseCallBack(new CloseCallBack(this, BASEDATANAME));
		listShowParameter.getOpenStyle().setShowType(ShowType.Modal);

		this.getView().showForm(listShowParameter);
	}

	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		// Leaves early when the lookup closed without data or the callback belongs to another
		// action.
		if ((closedCallBackEvent.getReturnData() == null)
				|| (!StringUtils.equalsIgnoreCase(closedCallBackEvent.getActionId(), BASEDATANAME))) {
			return;
		}
		ListSelectedRowCollection collection = (ListSelectedRowCollection) closedCallBackEvent.getReturnData();
		if (collection.isEmpty()) {
			return;
		}
		// Multi-select is off, so only the first row counts, and its primary key is stored before
		// the record is loaded.
		ListSelectedRow row = collection.get(0);
		getModel().setValue(BASEDATAID, row.getPrimaryKeyValue());
		// The record is loaded only to reach its entity type and learn whether that type defines
		// number and name properties.
		DynamicObject baseData = BusinessDataServiceHelper.loadSingleFromCache(row.getPrimaryKeyValue(),
				this.getBasedataType());

		BasedataEntityType entityType = (BasedataEntityType) baseData.getDataEntityType();
		String numberProp = entityType.getNumberProperty();
		String nameProp = entityType.getNameProperty();

		// If the type lacks a number or a name property, both display fields fall back to the
		// primary key. Otherwise they show the row's own number and name.
		if (StringUtils.isBlank(numberProp) || StringUtils.isBlank(nameProp)) {
			getModel().setValue(BASEDATANUMBER, row.getPrimaryKeyValue());
			getModel().setValue(BASEDATANAME, row.getPrimaryKeyValue());
		} else {
			getModel().setValue(BASEDATANUMBER, row.getNumber());
			getModel().setValue(BASEDATANAME, row.getName());
		}
	}

	public String getSetting() {
		String bdId = (String) getModel().getValue(BASEDATAID);
		String bdType = getBasedataType();

		KFUDFTagGenerator kfudfTagGenerator = new KFUDFTagGenerator();
		kfudfTagGenerator.setFuncName("GetBaseData").setTitle("GetBaseData");
		// Params are the stored id and the type number, each in double quotes, so id 100 and type
		// bd_x give "100" and "bd_x". A null id is formatted as "null".
		List<String> list = new ArrayList<>(2);
		list.add(String.format("\"%s\"", bdId));
		list.add(String.format("\"%s\"", bdType));
		kfudfTagGenerator.setParams(list);

		return kfudfTagGenerator.build();
	}

}
