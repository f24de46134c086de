/*
 * Declares the extension point for collecting configuration data. An implementation receives a
 * context map keyed by MimicParamKeyEnum with String values and returns a list of ConfigData.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.api.entity.ConfigData;
import com.caldanor.edp.metadata.rtcustomization.api.entity.MimicParamKeyEnum;

import io.iec.edp.caf.multicontext.annotation.Collect;

import java.util.List;
import java.util.Map;

/**
 * Besides configDataCollect, each implementation must supply getMimicTypeEnum, which it inherits
 * from IMimicServiceSpi.
 */
@Collect
public interface ConfigDataCollectSpi extends IMimicServiceSpi {

    //#region 配置数据收集

    /**
     * 配置数据收集接口
     *
     * @param context 上下文
     * @return 收集到的配置数据
     */
    List<ConfigData> configDataCollect(Map<MimicParamKeyEnum, String> context);


    //#endregion

}
