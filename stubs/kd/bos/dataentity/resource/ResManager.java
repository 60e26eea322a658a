// Stands in for the host form platform's ResManager: the project ships no translations, so a text is its default.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
