/*
 * Declares the extension point for collecting metadata. An implementation receives a context map
 * keyed by MimicParamKeyEnum and returns a list of MetadataDto.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import com.caldanor.edp.metadata.rtcustomization.api.entity.MimicParamKeyEnum;

import io.iec.edp.caf.multicontext.annotation.Collect;

import java.util.List;
import java.util.Map;

/**
 * getMimicTypeEnum is inherited from IMimicServiceSpi.
 */
@Collect
public interface MetadataCollectSpi extends IMimicServiceSpi {
    //#region 元数据收集

    /**
     * 元数据收集接口
     *
     * @param context 上下文
     * @return 收集到的元数据
     */
    List<MetadataDto> metadataCollect(Map<MimicParamKeyEnum, String> context);

    //#endregion
}
