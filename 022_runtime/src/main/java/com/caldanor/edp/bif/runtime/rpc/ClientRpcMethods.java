/*
 * Declares constants only, with no fields or methods. Inserting or reordering constants shifts
 * their ordinal() values, while their names stay unchanged.
 */
package com.caldanor.edp.bif.runtime.rpc;

public enum ClientRpcMethods {
    executeBillCreationProcess,
    getCanTrackingInfo,
    getDownBillsInfo,
    getUpBillsInfo,
    getTrackingEntityData,
    getEntityDataFilterByChildInfos,
    executeEventRouterCondition,
    executeMappingCondition,
    getCanDownTrackingByDtRelation,
    getCanUpTrackingByDtRelation,
    getSummary,
    getDownBillInfosByDtRelation,
    getUpBillInfosByDtRelation;
}
