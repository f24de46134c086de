/*
 * Declares the extension point that saves a whole list of GspMetadata in one call, alongside the
 * inherited getMimicTypeEnum.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

import io.iec.edp.caf.multicontext.annotation.Collect;

import java.util.List;

@Collect
public interface MetadataSaveSpi extends IMimicServiceSpi {
    //#region 元数据保存

    /**
     * 元数据保存接口
     *
     * @param metadataList 待保存的元数据
     */
    void save(List<GspMetadata> metadataList);

    //#endregion
}
