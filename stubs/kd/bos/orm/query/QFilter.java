// Stands in for the host form platform's QFilter: a condition on a record's property; "=" is the only compare type used.
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final Object value;

    public QFilter(String property, String compareType, Object value) {
        this.property = property;
        this.value = value;
    }

    /** Host side: whether the record meets the condition. */
    public boolean test(DynamicObject record) {
        return Objects.equals(record.get(property), value);
    }
}
