// Stands in for the host form platform's IPageCache: texts a page keeps by key.
package kd.bos.form;

public interface IPageCache {
    String get(String key);

    void put(String key, String value);
}
