/*
 * Input rule holding one form code, filled either by Jackson binding on the TableObjCode property
 * or by reading a JsonNode by hand.
 */
package com.caldanor.edp.dataie.entity.tablerule.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

@lombok.Data
public class ObjectInputRule {

    public ObjectInputRule() {
    }

    public ObjectInputRule(JsonNode jsonNode) {
        tableObjCode = jsonNode.path("TableObjCode").asText();
    }

    /**
     * 表单编号
     */

    @JsonProperty("TableObjCode")
    private String tableObjCode;
}
