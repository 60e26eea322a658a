// Stands in for the host form platform's BasedataEntityType: a base-data entity's type, with its number and name properties.
package kd.bos.entity;

import kd.bos.dataentity.entity.DataEntityType;

public class BasedataEntityType extends DataEntityType {
    private final String numberProperty;
    private final String nameProperty;

    public BasedataEntityType(String name, String numberProperty, String nameProperty) {
        super(name);
        this.numberProperty = numberProperty;
        this.nameProperty = nameProperty;
    }

    public String getNumberProperty() {
        return numberProperty;
    }

    public String getNameProperty() {
        return nameProperty;
    }
}
