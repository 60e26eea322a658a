/*
 * Reads stored flow instances (entity kf_instance).
 */
package kd.bos.kflow.orm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class KFlowReader {
    /** The stored instance with this number, or null when there is none. */
    public KFlowInstance loadInstanceByNumber(String number) {
        DynamicObject record = BusinessDataServiceHelper.loadSingle("kf_instance",
                new QFilter[]{new QFilter("number", "=", number)});
        return record == null ? null : new KFlowInstance(record.getPkValue());
    }
}
