/*
 * A stored flow instance, known by its primary key.
 */
package kd.bos.kflow.orm;

public class KFlowInstance {
    private final Object id;

    public KFlowInstance(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }
}
