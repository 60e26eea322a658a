/*
 * The event a flow starts at.
 */
package kd.bos.kflow.meta.event;

import kd.bos.kflow.meta.ItemAp;

public class StartEventAp extends ItemAp {
}
