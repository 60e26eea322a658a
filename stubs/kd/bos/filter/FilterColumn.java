// Stands in for the host form platform's FilterColumn: one column of a list's filter panel.
package kd.bos.filter;

import java.util.List;

public class FilterColumn {
    private final String fieldName;
    private List<Object> defaultValues;

    public FilterColumn(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setDefaultValues(List<Object> defaultValues) {
        this.defaultValues = defaultValues;
    }

    public List<Object> getDefaultValues() {
        return defaultValues;
    }
}
