/*
 * Pairs a voCode with a parameterString, which can be set through the two-argument constructor or
 * the setters, and is serializable both by Java and by Jackson under JSON names equal to the field
 * names.
 */
package com.caldanor.edp.qdp.api.cache;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ParametersCache implements Serializable {

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1771715665L;

    /**
     * vo编号
     */
    @JsonProperty(value = "voCode")
    private String voCode;

    /**
     * 缓存key
     */
    @JsonProperty(value = "parameterString")
    private String parameterString;

    /**
     * The no-argument constructor lets Jackson create an instance before filling the fields
     * through the setters.
     */
    public ParametersCache() {
    }

    public ParametersCache(String voCode, String parameterString) {
        this.voCode = voCode;
        this.parameterString = parameterString;
    }

    public String getVoCode() {
        return voCode;
    }

    public void setVoCode(String voCode) {
        this.voCode = voCode;
    }

    public String getParameterString() {
        return parameterString;
    }

    public void setParameterString(String parameterString) {
        this.parameterString = parameterString;
    }

}
