// Stands in for the host form platform's data model: a form's data held in one DynamicObject of the form's type,
// with the fields that kflow-forms.properties gives the form.
package kd.bos.entity.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DataEntityType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class FormDataModel implements IDataModel {
    private final DynamicObject dataEntity;
    /** Base-data fields, each with the entity whose records it refers to. */
    private final Map<String, String> referredEntities = new HashMap<>();
    /** Entries, each with the text fields of its rows. */
    private final Map<String, List<String>> entryFields = new HashMap<>();

    /** New data of a form whose fields are "NAME" (text, ""), "NAME:ENTITY" (base data, null) or "ENTRY.NAME". */
    public FormDataModel(String formId, String fields) {
        dataEntity = new DynamicObject(new DataEntityType(formId));
        for (String field : fields.split(",")) {
            String[] reference = field.split(":");
            String[] entryField = field.split("\\.");
            if (reference.length == 2) {
                referredEntities.put(reference[0], reference[1]);
            } else if (entryField.length == 2) {
                entryFields.computeIfAbsent(entryField[0], entry -> new ArrayList<>()).add(entryField[1]);
                dataEntity.set(entryField[0], new DynamicObjectCollection());
            } else if (!field.isEmpty()) {
                dataEntity.set(field, "");
            }
        }
    }

    /** Host side: the entity that a base-data field refers to, or null for another field. */
    public String getReferredEntity(String key) {
        return referredEntities.get(key);
    }

    @Override
    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    @Override
    public Object getValue(String key) {
        return dataEntity.get(key);
    }

    /** A base-data field given other than a record takes the value as the pk of a stored record of its entity. */
    @Override
    public void setValue(String key, Object value) {
        String entity = referredEntities.get(key);
        dataEntity.set(key, entity == null || value instanceof DynamicObject ? value
                : BusinessDataServiceHelper.loadSingleFromCache(value, entity));
    }

    @Override
    public void setValue(String key, Object value, int row) {
        entryFields.forEach((entry, fields) -> {
            if (fields.contains(key)) {
                getEntryEntity(entry).get(row).set(key, value);
            }
        });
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
        for (int i = 0; i < count; i++) {
            DynamicObject row = new DynamicObject(new DataEntityType(entry));
            entryFields.get(entry).forEach(field -> row.set(field, ""));
            getEntryEntity(entry).add(row);
        }
    }

    /** The stand-in fires no property-change events, so there is nothing to hold back. */
    @Override
    public void beginInit() {
    }

    @Override
    public void endInit() {
    }
}
