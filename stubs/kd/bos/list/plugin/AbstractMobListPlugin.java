// Stands in for the host form platform's AbstractMobListPlugin: the base of mobile list plugins.
package kd.bos.list.plugin;

public abstract class AbstractMobListPlugin extends AbstractListPlugin {
}
