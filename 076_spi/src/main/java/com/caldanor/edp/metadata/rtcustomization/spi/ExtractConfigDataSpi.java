/*
 * Declares the extension point that analyses one GspMetadata and reports its configuration-data
 * dependencies. The result maps each ConfigDataDependenciesEnum key to a set of String entries.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.entity.ConfigDataDependenciesEnum;

import io.iec.edp.caf.multicontext.annotation.Collect;

import java.util.Map;
import java.util.Set;

/**
 * Each implementation also reports its MimicTypeEnum through the inherited getMimicTypeEnum.
 */
@Collect
public interface ExtractConfigDataSpi extends IMimicServiceSpi {
    //#region 收集配置数据依赖

    /**
     * 收集配置数据依赖接口
     * @param metadata 待分析元数据
     * @return 元数据依赖关系
     */
    Map<ConfigDataDependenciesEnum, Set<String> > extractConfigDataDependencies(GspMetadata metadata);

    //#endregion

}
