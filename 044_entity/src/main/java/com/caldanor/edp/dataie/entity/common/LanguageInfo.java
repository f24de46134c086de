/*
 * Describes one language of a multilingual field (its id, code, name and field suffix), bound by
 * Jackson or copied from a JsonNode.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

/**
 * 多语字段的一种语言
 */
@Data
public class LanguageInfo {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("FieldSuffix")
    private String fieldSuffix;

    public LanguageInfo() {
    }

    /**
     * A missing key yields empty text rather than null, because path() returns a missing node
     * instead of null.
     */
    public LanguageInfo(JsonNode jsonNode) {
        id = jsonNode.path("ID").asText();
        code = jsonNode.path("Code").asText();
        name = jsonNode.path("Name").asText();
        fieldSuffix = jsonNode.path("FieldSuffix").asText();
    }
}
