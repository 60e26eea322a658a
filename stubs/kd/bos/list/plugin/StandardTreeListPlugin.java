// Stands in for the host form platform's StandardTreeListPlugin: the base of tree list plugins.
package kd.bos.list.plugin;

public abstract class StandardTreeListPlugin extends AbstractListPlugin {
}
