/*
 * Declares the extension point for copying one GspMetadata under a context map keyed by
 * MimicParamKeyEnum. The void return means any copy is visible only through side effects.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.entity.MimicParamKeyEnum;

import io.iec.edp.caf.multicontext.annotation.Collect;

import java.util.Map;

@Collect
public interface MetadataCopySpi extends IMimicServiceSpi {
    //#region 元数据复制

    /**
     * 元数据复制接口
     *
     * @param context        上下文
     * @param sourceMetadata 待复制的元数据
     */
    void metadataCopy(Map<MimicParamKeyEnum, String> context, GspMetadata sourceMetadata);


    //#endregion
}
