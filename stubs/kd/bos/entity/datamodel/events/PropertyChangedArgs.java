// Stands in for the host form platform's PropertyChangedArgs; the stand-in fires no property changes.
package kd.bos.entity.datamodel.events;

public class PropertyChangedArgs {
}
