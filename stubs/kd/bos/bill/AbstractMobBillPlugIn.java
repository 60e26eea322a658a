// Stands in for the host form platform's AbstractMobBillPlugIn: the base of mobile bill form plugins.
package kd.bos.bill;

public abstract class AbstractMobBillPlugIn extends AbstractBillPlugIn {
}
