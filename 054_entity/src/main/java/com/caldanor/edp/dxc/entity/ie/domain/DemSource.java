/*
 * Pairs a numeric source type with a configuration id. Until they are set, sourceType is 0 and
 * configId is null.
 */
package com.caldanor.edp.dxc.entity.ie.domain;

import lombok.Data;

@Data
public class DemSource {

    private int sourceType;
    private String configId;

    public int getSourceType() {
        return sourceType;
    }

    public String getConfigId() {
        return configId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }
}
