/*
 * Mutable holder of two dimension strings read and written through plain accessors; both start
 * null, and nothing checks or relates the two values when either is set.
 */
package com.caldanor.edp.cef.designtime.api.entity;

/**
 * The two dimensions under which a customized model is kept.
 */
public class DimensionInfo {
    private String firstDimension;
    private String secondDimension;

    public String getFirstDimension() {
        return firstDimension;
    }

    public void setFirstDimension(String firstDimension) {
        this.firstDimension = firstDimension;
    }

    public String getSecondDimension() {
        return secondDimension;
    }

    public void setSecondDimension(String secondDimension) {
        this.secondDimension = secondDimension;
    }
}
