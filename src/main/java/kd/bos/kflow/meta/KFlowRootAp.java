/*
 * The root item of a flow: its key (the flow's number), its description and the type it returns.
 */
package kd.bos.kflow.meta;

import kd.bos.dataentity.entity.LocaleString;

public class KFlowRootAp extends ItemAp {
    private String key;
    private LocaleString description;
    private String returnType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LocaleString getDescription() {
        return description;
    }

    public void setDescription(LocaleString description) {
        this.description = description;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}
