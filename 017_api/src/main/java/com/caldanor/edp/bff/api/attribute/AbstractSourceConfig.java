/*
 * Keeps a VO's source configurations in one list built with the object; the getter returns that
 * same list for callers to fill.
 */
package com.caldanor.edp.bff.api.attribute;

import com.caldanor.edp.bff.api.manager.SourceConfig;

import java.util.ArrayList;

/**
 * The main-data sources of a VO.
 */
public abstract class AbstractSourceConfig {
    protected final ArrayList<SourceConfig> sourceConfigs = new ArrayList<>();

    public ArrayList<SourceConfig> getSourceConfigs() {
        return sourceConfigs;
    }
}
