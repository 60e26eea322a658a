// Stands in for the host form platform's IDataModel: a form's data.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * Form data access that FormDataModel implements for FormView.
 */
public interface IDataModel {
    DynamicObject getDataEntity();

    Object getValue(String key);

    void setValue(String key, Object value);

    void setValue(String key, Object value, int row);

    DynamicObjectCollection getEntryEntity(String entry);

    void deleteEntryData(String entry);

    void batchCreateNewEntryRow(String entry, int count);

    void beginInit();

    void endInit();
}
