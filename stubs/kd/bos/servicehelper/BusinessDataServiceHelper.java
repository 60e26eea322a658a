// Stands in for the host form platform's BusinessDataServiceHelper: loads records from the in-memory store.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    /** The first record of the entity that meets every filter, or null. */
    public static DynamicObject loadSingle(String entity, QFilter[] filters) {
        return MemoryStore.records(entity).stream()
                .filter(record -> Arrays.stream(filters).allMatch(filter -> filter.test(record)))
                .findFirst().orElse(null);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entity) {
        return MemoryStore.records(entity).stream()
                .filter(record -> Objects.equals(record.getPkValue(), pk))
                .findFirst().orElse(null);
    }
}
