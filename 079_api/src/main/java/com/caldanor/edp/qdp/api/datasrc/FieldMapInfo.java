/*
 * Holds one field mapping entry: a MapType tag plus three text slots, value, constValue and
 * express, each bound by Jackson to the JSON key of the same name. FieldMapInfoDeserilaizer builds
 * these from JSON, and FieldMappingDeserializer stores them as map values.
 */
package com.caldanor.edp.qdp.api.datasrc;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FieldMapInfo {
    //region 属性

    @JsonProperty(value = "value")
    private String value;
    @JsonProperty(value = "mapType")
    private MapType mapType;
    @JsonProperty(value = "constValue")
    private String constValue;
    @JsonProperty(value = "express")
    private String express;

    //endregion 属性
    //region 构造函数
    public FieldMapInfo() {
    }

    //endregion 构造函数
    public FieldMapInfo(String value, MapType mapType, String constValue, String express) {
        // All four values are stored as given, so a caller can pass a mapType that does not match
        // the slot it fills.
        this.value = value;
        this.mapType = mapType;
        this.constValue = constValue;
        this.express = express;
    }

    //region 接口

    /**
     * 信息值
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 字段映射类型
     */
    public MapType getMapType() {
        return mapType;
    }

    public void setMapType(MapType mapType) {
        this.mapType = mapType;
    }

    /**
     * 常量值
     */
    public String getConstValue() {
        return constValue;
    }

    public void setConstValue(String constValue) {
        this.constValue = constValue;
    }

    /**
     * 表达式
     */
    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    //endregion 接口
}
