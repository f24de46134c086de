/*
 * Declares a flat set of constants with no fields, constructors or methods; by name they fall into
 * get, add, update and delete groups. As with any enum, each constant's name() is fixed by its
 * identifier and its ordinal() by its position. Inserting a constant in the middle therefore
 * renumbers every later one.
 */
package com.caldanor.edp.bif.runtime.rpc;

public enum EngineRpcMethods {
    getRtBillCreationProcessEntity_Id,
    getSlimRtBillCreationProcessEntity_Id,
    getSlimRtBillCreationProcessEntityEx_Id_Enabled,
    getSlimRtBillCreationProcessEntity_Code_Enabled,
    getSlimRtBillCreationProcessEntityIds_BizEventId_All,
    getSlimRtBillCreationProcessEntityIds_UpBillVoId_SupportPush_Enabled,
    getSlimRtBillCreationProcessEntityIds_DownBillVoId_SupportPull_Enabled,
    getSlimRtBillCreationProcessEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled,
    getSlimRtBillCreationProcessEntity_CreationRuleId,
    getSlimRtBillCreationProcessEntity_BizActionId,
    getSlimRtBillCreationProcessEntity_AifCreationProcessId,
    getRtBillCreationProcessEntityIds_UpBillBeId_SupportAutomatinFlow,
    getSlimRtBillWritebackProcessEntity_Id,
    getSlimRtBillWritebackProcessEntity_Code_Enabled,
    getSlimRtBillWritebackProcessEntityIds_BizEventId_All,
    getSlimRtBillWritebackProcessEntity_WritebackRuleId,
    getSlimRtBillWritebackProcessEntity_BizActionId,
    getRtBillWritebackProcessEntity_Id,
    getRtBillWritebackProcessEntityIds_DownBillBeId_SupportAutomatinFlow,
    addBillTrackingConfigEntity,
    updateBillTrackingConfigEntity,
    deleteBillTrackingConfigEntity,
    getGeneralText_TextId,
    getDocumentTypeEntity_Id,
    getDocumentTypeEntity_BizKind,
    getDocumentTypeEntity_BizKind_BizType,
    getDocumentRelationEntity_Id,
    getDocumentRelationEntityIds_UpDocuTypeId,
    getDocumentRelationEntityIds_downDocuTypeId,
    getAssociationFieldsEntity_Id,
    getAssociationFieldsEntityIds_RelationId,
    addAssociations,
    deleteAssociationsByDownBillDataIds,
    /**
     * The comma after the last constant is legal before the semicolon. A new constant can
     * therefore be added on its own line without editing the one above.
     */
    ;
}
