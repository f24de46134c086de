package com.caldanor.edp.bff.api.dataprocessor;

/**
 * The BE (by type) and its property that a VO property maps.
 */
public class MapperBEPropertyInfo {
    private String beType;
    private String bePropertyName;

    public String getBEType() {
        return beType;
    }

    public void setBEType(String value) {
        beType = value;
    }

    public String getBEPropertyName() {
        return bePropertyName;
    }

    public void setBEPropertyName(String value) {
        bePropertyName = value;
    }
}
