package com.caldanor.edp.bef.bizentity.gspbusinessentity.api;

import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;

import java.util.List;

/**
 * Extend infos of business entities, looked up by their generated config id.
 */
public interface IGspBeExtendInfoService {
    GspBeExtendInfo getBeExtendInfoByConfigId(String configId);

    void saveGspBeExtendInfos(List<GspBeExtendInfo> infos);
}
