/*
 * Base of a flow's items: what every item of a flow holds, its id, its name and the id of the item
 * it belongs to.
 */
package kd.bos.kflow.meta;

import kd.bos.dataentity.entity.LocaleString;

public abstract class ItemAp {
    private String id;
    private LocaleString name;
    private String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LocaleString getName() {
        return name;
    }

    public void setName(LocaleString name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
