package com.caldanor.edp.customize.service;

import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;

/**
 * createExtendVo returns the extendVoId that createElement takes, with the code of the VO object that gets the field.
 */
public interface VoRuntimeCustomizeService {
    /**
     * 创建扩展 VO
     */
    CreateMetadataResponse createExtendVo(String baseVoId, String baseVoCode,
                                          String baseVoName, String ns, DimensionInfo dimensionInfo);

    /**
     * 创建扩展字段
     */
    void createElement(String viewModelId, String objectCode, GspViewModelElement element, DimensionInfo extendDimensionInfo);
}
