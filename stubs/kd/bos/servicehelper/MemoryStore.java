// Stands in for the host form platform's database: records kept in memory by entity name, then by primary key.
package kd.bos.servicehelper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.Uuid16;

public class MemoryStore {
    private static final Map<String, Map<Object, DynamicObject>> RECORDS = new HashMap<>();

    public static Collection<DynamicObject> records(String entity) {
        return RECORDS.getOrDefault(entity, Collections.emptyMap()).values();
    }

    /** Stores the record under its type's name, replacing one with the same pk; an empty pk gets a new id. */
    public static void save(DynamicObject record) {
        Object pk = record.getPkValue();
        if (pk == null || pk.toString().isEmpty()) {
            record.set("id", Uuid16.create().toString());
        }
        RECORDS.computeIfAbsent(record.getDataEntityType().getName(), entity -> new LinkedHashMap<>())
                .put(record.getPkValue(), record);
    }
}
