/*
 * A sequence of a flow, leading from the item with originId to the item with destId.
 */
package kd.bos.kflow.meta;

public class SequenceAp extends ItemAp {
    private String originId;
    private String destId;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }
}
