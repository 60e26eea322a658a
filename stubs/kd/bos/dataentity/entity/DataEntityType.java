// Stands in for the host form platform's entity type: the type of a DynamicObject, known by its entity name.
package kd.bos.dataentity.entity;

public class DataEntityType {
    private final String name;

    public DataEntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
