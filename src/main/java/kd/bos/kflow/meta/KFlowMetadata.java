/*
 * A flow's definition: its items, in order.
 */
package kd.bos.kflow.meta;

import java.util.ArrayList;
import java.util.List;

public class KFlowMetadata {
    private final List<ItemAp> items = new ArrayList<>();

    public List<ItemAp> getItems() {
        return items;
    }
}
