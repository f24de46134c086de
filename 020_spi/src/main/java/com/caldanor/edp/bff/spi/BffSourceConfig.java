/*
 * Gives a public way to append SourceConfig entries to the inherited sourceConfigs collection.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.attribute.AbstractSourceConfig;
import com.caldanor.edp.bff.api.manager.SourceConfig;

/**
 * SourceConfig 默认实现类
 */
public class BffSourceConfig extends AbstractSourceConfig {

    public void addConfig(SourceConfig config){
        sourceConfigs.add(config);
    }
}
