/*
 * Holds an exchange model's id, code and name, its source and its main object, which roots the
 * tree of child objects; it can be bound by Jackson, given only a source, or parsed from a
 * JsonNode.
 */
package com.caldanor.edp.dataie.entity.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

/**
 * 数据交换模型：来源与主对象（其下挂子对象树）
 */
@Data
public class DataExchangeModel {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Source")
    private DemSource source;
    @JsonProperty("MainObject")
    private DataExchangeObject mainObject;

    public DataExchangeModel() {
    }

    public DataExchangeModel(DemSource source) {
        this.source = source;
    }

    /**
     * Source and main object are constructed even when their keys are absent, and the missing node
     * is handed on to their own parsers.
     */
    public DataExchangeModel(JsonNode jsonNode) {
        id = jsonNode.path("ID").asText();
        code = jsonNode.path("Code").asText();
        name = jsonNode.path("Name").asText();
        source = new DemSource(jsonNode.path("Source"));
        mainObject = new DataExchangeObject(jsonNode.path("MainObject"));
    }
}
