/*
 * Extends the reference list view in three ways. Every list operation first passes through
 * KFUnavailableService.checkOperations, which cancels the blocked ones. When the form is opened
 * with a custom "filter" parameter, the common filter column on kfid.number receives that value as
 * its default. The compare-type combo for resourceid.modeltype is narrowed to the two form model
 * values.
 */
package kd.bos.kflow.management;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.bos.entity.ValueMapItem;
import kd.bos.entity.plugin.support.util.CollectionUtils;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.ListColumnCompareTypesSetEvent;
import kd.bos.list.plugin.AbstractListPlugin;

/**
 * 应用管理的资源引用 列表界面扩展
 */
public class KFReferenceListPlugin extends AbstractListPlugin {

    private static final String KFID_NUMBER = "kfid.number";
    private static final String OBJECT_MODEL_TYPE = "resourceid.modeltype";

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        KFUnavailableService.checkOperations(this.getView(), args);
    }

    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        List<FilterColumn> commonFilterColumns = args.getCommonFilterColumns();
        FormShowParameter para = this.getView().getFormShowParameter();
        // Read once before the loop; when it is absent (null) no column gets a default.
        Object filter = para.getCustomParam("filter");
        for (FilterColumn filterColumn : commonFilterColumns) {
            String fieldName = filterColumn.getFieldName();
            if (KFID_NUMBER.equals(fieldName) && filter != null) {
                List<Object> defaultValues = new ArrayList<>();
                // Stored as its string form, so a numeric parameter such as 1001 becomes the
                // default "1001".
                defaultValues.add(String.valueOf(filter));
                filterColumn.setDefaultValues(defaultValues);
                // Only the first matching column is given the default.
                break;
            }
        }
    }

    @Override
    public void listColumnCompareTypesSet(ListColumnCompareTypesSetEvent args) {
        if (args != null && OBJECT_MODEL_TYPE.equals(args.getListFieldKey())) {
            List<ValueMapItem> comboItems = args.getComboItems();
            if (!CollectionUtils.isEmpty(comboItems)) {
                Iterator<ValueMapItem> iterator = comboItems.iterator();
                while (iterator.hasNext()) {
                    ValueMapItem comboItem = iterator.next();
                    String value = comboItem.getValue();
                    // Removing through the iterator lets the list shrink while it is walked; any
                    // other value, including null, is dropped.
                    if (!"BillFormModel".equals(value) && !"BaseFormModel".equals(value)) {
                        iterator.remove();
                    }
                }
            }
        }
        // Reached in every case, including a null args or a different field key.
        super.listColumnCompareTypesSet(args);
    }
}
