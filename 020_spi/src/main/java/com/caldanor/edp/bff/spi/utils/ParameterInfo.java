package com.caldanor.edp.bff.spi.utils;

/**
 * Name and text value of a parameter that a VO action is configured with.
 */
public class ParameterInfo {
    private String parameterName;
    private String parameterValue;

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String value) {
        parameterName = value;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String value) {
        parameterValue = value;
    }
}
