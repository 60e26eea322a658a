/*
 * The types a flow can return; a new flow returns Nothing.
 */
package kd.bos.kflow.api.enums;

public enum ValueType {
    Nothing
}
