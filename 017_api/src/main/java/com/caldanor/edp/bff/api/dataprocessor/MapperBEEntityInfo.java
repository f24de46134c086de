package com.caldanor.edp.bff.api.dataprocessor;

/**
 * The BE (by type) and its node that a VO node maps.
 */
public class MapperBEEntityInfo {
    private String beType;
    private String beEntityCode;

    public String getBEType() {
        return beType;
    }

    public void setBEType(String value) {
        beType = value;
    }

    public String getBEEntityCode() {
        return beEntityCode;
    }

    public void setBEEntityCode(String value) {
        beEntityCode = value;
    }
}
