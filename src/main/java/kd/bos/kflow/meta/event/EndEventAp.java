/*
 * The event a flow ends at.
 */
package kd.bos.kflow.meta.event;

import kd.bos.kflow.meta.ItemAp;

public class EndEventAp extends ItemAp {
}
