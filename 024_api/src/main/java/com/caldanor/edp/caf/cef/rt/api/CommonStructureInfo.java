package com.caldanor.edp.caf.cef.rt.api;

/**
 * Summary of a common structure: its ID, code and name.
 */
public class CommonStructureInfo {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
