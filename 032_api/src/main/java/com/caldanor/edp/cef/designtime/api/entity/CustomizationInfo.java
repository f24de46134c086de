package com.caldanor.edp.cef.designtime.api.entity;

/**
 * Whether a part of a model was added by customization, and under which dimensions.
 */
public class CustomizationInfo {
    private boolean customized;
    private DimensionInfo dimensionInfo;

    public boolean isCustomized() {
        return customized;
    }

    public void setCustomized(boolean customized) {
        this.customized = customized;
    }

    public DimensionInfo getDimensionInfo() {
        return dimensionInfo;
    }

    public void setDimensionInfo(DimensionInfo dimensionInfo) {
        this.dimensionInfo = dimensionInfo;
    }
}
