// Stands in for the host form platform's QueryServiceHelper: queries the in-memory store.
package kd.bos.servicehelper;

import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static boolean exists(String entity, QFilter[] filters) {
        return BusinessDataServiceHelper.loadSingle(entity, filters) != null;
    }
}
