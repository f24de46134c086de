/*
 * Lookup, batch-save and delete operations for view-object extension info records, addressed by
 * id, by config id, or all at once.
 */
package com.caldanor.edp.formserver.viewmodel.extendinfo.api;

import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.GspVoExtendInfo;

import java.util.List;

public interface GspVoExtendInfoService {
    GspVoExtendInfo getVoExtendInfo(String id);

    GspVoExtendInfo getVoExtendInfoByConfigId(String configId);

    List<GspVoExtendInfo> getVoExtendInfos();

    // 批量-添加扩展配置信息
    void saveGspVoExtendInfos(List<GspVoExtendInfo> gspVoExInfos);

    void deleteVoExtendInfo(String id);

    List<GspVoExtendInfo> getVoId(String bEbusinessEntityId);
}
