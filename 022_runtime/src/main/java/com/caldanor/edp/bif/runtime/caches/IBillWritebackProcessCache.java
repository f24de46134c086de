/*
 * Lookup contract for cached bill writeback process metadata, extending IMetadataCache. It returns
 * slim or full entities by id, and slim ones by code, writeback rule id or action id. It also
 * gives id lists by business event or downstream BE id, and condition text or mapping and save
 * mode entities by text id.
 */
package com.caldanor.edp.bif.runtime.caches;

import com.caldanor.edp.aif.runtime.caches.IMetadataCache;
import com.caldanor.edp.bif.common.entity.IMappingModeEntity;
import com.caldanor.edp.bif.common.entity.IRtBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.entity.ISaveModeEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillWritebackProcessEntity;

import java.util.List;

public interface IBillWritebackProcessCache extends IMetadataCache {
    IRtSlimBillWritebackProcessEntity getSlimEntity_Id(String id);

    IRtBillWritebackProcessEntity getEntity_Id(String id);

    IRtSlimBillWritebackProcessEntity getSlimEntity_Code_Enabled(String code);

    List<String> getSlimEntityIds_BizEventId_All(String bizEventId);

    String getEventRouterCondition_TextId(String textId);

    String getMappingCondition_TextId(String textId);

    /**
     * Keyed by the downstream BE id, where the creation process cache uses the upstream one.
     */
    List<String> getIds_DownBillBeId_SupportAutomatinFlow(String downBillBeId);

    IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackRuleId(String writebackRuleId);

    IRtSlimBillWritebackProcessEntity getSlimEntity_WritebackActionId(String writebackActionId);

    IMappingModeEntity getMappingModeEntity_TextId(String textId);

    ISaveModeEntity getSaveModeEntity_TextId(String textId);
}
