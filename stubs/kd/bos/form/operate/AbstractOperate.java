// Stands in for the host form platform's AbstractOperate: an operation, known by its type.
package kd.bos.form.operate;

public class AbstractOperate {
    private final String type;

    public AbstractOperate(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
