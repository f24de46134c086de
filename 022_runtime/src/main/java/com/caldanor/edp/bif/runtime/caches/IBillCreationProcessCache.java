/*
 * Lookup contract for cached bill creation process metadata, extending IMetadataCache. Entries
 * come by id or code in full, slim or extended slim form, or by creation rule, action or AIF
 * creation process id. Id lists are filtered by business event or by upstream and downstream bill
 * VO or BE ids. Text ids lead to condition strings and to mapping or save mode entities.
 */
package com.caldanor.edp.bif.runtime.caches;

import com.caldanor.edp.aif.runtime.caches.IMetadataCache;
import com.caldanor.edp.bif.common.entity.IMappingModeEntity;
import com.caldanor.edp.bif.common.entity.IRtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.entity.ISaveModeEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;

import java.util.List;

public interface IBillCreationProcessCache extends IMetadataCache {
    IRtBillCreationProcessEntity getEntity_Id(String id);

    IRtSlimBillCreationProcessEntity getSlimEntity_Id(String id);

    IRtSlimBillCreationProcessEntityEx getSlimEntityEx_Id_Enabled(String id);

    IRtSlimBillCreationProcessEntity getSlimEntity_Code_Enabled(String code);

    /**
     * The list methods return id strings rather than entities. The id-based getters of this
     * interface turn such an id into an entity.
     */
    List<String> getSlimEntityIds_BizEventId_All(String bizEventId);

    List<String> getSlimEntityIds_UpBillVoId_SupportPush_Enabled(String upBillVoId);

    List<String> getSlimEntityIds_DownBillVoId_SupportPull_Enabled(String downBillVoId);

    List<String> getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled(String upBillVoId, String downBillVoId, boolean isPull);

    List<String> getIds_UpBillBeId_SupportAutomatinFlow(String upBillBeId);

    String getEventRouterCondition_TextId(String textId);

    String getMappingCondition_TextId(String textId);

    /**
     * Returns a count, not a list. A single beId argument is matched against both the root BE id
     * and the BE id.
     */
    int count_UpBill_RootBeId_or_BeId(String beId);

    int count_DownBill_RootBeId_or_BeId(String beId);

    IRtSlimBillCreationProcessEntity getSlimEntity_CreationRuleId(String creationRuleId);

    IRtSlimBillCreationProcessEntity getSlimEntity_CreationActionId(String creationActionId);

    IMappingModeEntity getMappingModeEntity_TextId(String textId);

    ISaveModeEntity getSaveModeEntity_TextId(String textId);

    String getBillTrackingSettings_TextId(String textId);
    IRtSlimBillCreationProcessEntity getSlimEntity_AifCreationProcessId(String aifCreationProcessId);
}
