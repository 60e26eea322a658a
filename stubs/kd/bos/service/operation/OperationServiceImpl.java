// Stands in for the host form platform's OperationServiceImpl: "save" stores records in the in-memory store; other types change nothing.
package kd.bos.service.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.MemoryStore;

public class OperationServiceImpl {
    public OperationResult localInvokeOperation(String operationKey, DynamicObject[] dataEntities, Object option) {
        if ("save".equals(operationKey)) {
            for (DynamicObject dataEntity : dataEntities) {
                MemoryStore.save(dataEntity);
            }
        }
        return new OperationResult(true);
    }
}
