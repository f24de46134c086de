/*
 * Data repository of GspBeExtendInfo rows keyed by their String id.
 */
package com.caldanor.edp.bef.bizentity.gspbusinessentity.repository;

import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;

import io.iec.edp.caf.data.orm.DataRepository;

public interface GspBeExtendInfoRepository extends DataRepository<GspBeExtendInfo, String> {
    /**
     * The config-id lookup the service delegates to.
     */
    GspBeExtendInfo findFirstByConfigId(String configId);
}
