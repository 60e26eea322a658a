// Stands in for the host form platform's data model: a form's data held in one DynamicObject of the form's type.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DataEntityType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class FormDataModel implements IDataModel {
    private final DynamicObject dataEntity;

    public FormDataModel(String formId) {
        dataEntity = new DynamicObject(new DataEntityType(formId));
    }

    @Override
    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    @Override
    public Object getValue(String key) {
        return dataEntity.get(key);
    }

    @Override
    public void setValue(String key, Object value) {
        dataEntity.set(key, value);
    }

    @Override
    public void setValue(String key, Object value, int row) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DynamicObjectCollection getEntryEntity(String entry) {
        return (DynamicObjectCollection) dataEntity.get(entry);
    }

    @Override
    public void deleteEntryData(String entry) {
        getEntryEntity(entry).clear();
    }

    @Override
    public void batchCreateNewEntryRow(String entry, int count) {
        throw new UnsupportedOperationException();
    }

    /** The stand-in fires no property-change events, so there is nothing to hold back. */
    @Override
    public void beginInit() {
    }

    @Override
    public void endInit() {
    }
}
