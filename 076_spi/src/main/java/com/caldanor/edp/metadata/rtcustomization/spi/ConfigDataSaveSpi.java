/*
 * Declares the extension point that saves a single ConfigData entry. Like the other configuration
 * SPIs, it also reports a MimicTypeEnum.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.api.entity.ConfigData;

import io.iec.edp.caf.multicontext.annotation.Collect;

@Collect
public interface ConfigDataSaveSpi extends IMimicServiceSpi {

    //#region 配置数据保存

    /**
     * 配置数据保存接口
     *
     * @param configData 配置数据
     */
    void save(ConfigData configData);

    //#endregion
}
