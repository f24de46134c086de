/*
 * Declares the extension point for copying one ConfigData entry under a context map keyed by
 * MimicParamKeyEnum. The method returns nothing, so any copy shows only through side effects.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.api.entity.ConfigData;
import com.caldanor.edp.metadata.rtcustomization.api.entity.MimicParamKeyEnum;

import io.iec.edp.caf.multicontext.annotation.Collect;

import java.util.Map;

/**
 * Each implementation also supplies the inherited getMimicTypeEnum.
 */
@Collect
public interface ConfigDataCopySpi extends IMimicServiceSpi {

    //#region 配置数据复制

    /**
     * 配置数据复制接口
     *
     * @param context        上下文
     * @param sourceConfData 待复制的配置数据
     */
    void configDataCopy(Map<MimicParamKeyEnum, String> context, ConfigData sourceConfData );

    //#endregion
}
