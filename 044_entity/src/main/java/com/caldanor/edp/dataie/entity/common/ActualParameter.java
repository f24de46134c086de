/*
 * Carries one actual argument of a component method as three strings, bound by Jackson through the
 * annotated property names or read field by field from a parsed JsonNode.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

/**
 * 构件方法的实参
 */
@Data
public class ActualParameter {
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Value")
    private String value;

    public ActualParameter() {
    }

    public ActualParameter(JsonNode jsonNode) {
        code = jsonNode.path("Code").asText();
        name = jsonNode.path("Name").asText();
        value = jsonNode.path("Value").asText();
    }
}
