// Stands in for the host form platform's ISVServiceHelper: the current vendor's id comes from the system property isv.
package kd.bos.servicehelper;

import kd.bos.entity.ISVInfo;

public class ISVServiceHelper {
    public static ISVInfo getISVInfo() {
        return new ISVInfo(System.getProperty("isv"));
    }
}
