// Stands in for the host form platform's BasedataEdit: a base-data field's control, whose F7 lookup listeners it keeps.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.control.Control;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;

public class BasedataEdit extends Control {
    private final List<BeforeF7SelectListener> listeners = new ArrayList<>();

    public BasedataEdit(String key) {
        super(key);
    }

    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) {
        listeners.add(listener);
    }

    /** Host side: hands the lookup about to open to each listener. */
    public void beforeF7Select(BeforeF7SelectEvent e) {
        listeners.forEach(listener -> listener.beforeF7Select(e));
    }
}
