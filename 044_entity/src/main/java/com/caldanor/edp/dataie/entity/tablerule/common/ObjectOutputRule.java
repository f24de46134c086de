/*
 * Output rule pairing a form code with the list of element IDs to export, built either by Jackson
 * binding or from a JsonNode tree.
 */
package com.caldanor.edp.dataie.entity.tablerule.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@lombok.Data
public class ObjectOutputRule {

    public ObjectOutputRule() {
    }

    public ObjectOutputRule(JsonNode jsonNode) {
        tableObjCode = jsonNode.path("TableObjCode").asText();

        // Always a new list: a missing ExportEleIds node gives an empty iterator, so the list ends
        // up empty, never null.
        exportEleIds = new ArrayList<>();
        Iterator<JsonNode> children = jsonNode.path("ExportEleIds").elements();
        while (children.hasNext()) {
            exportEleIds.add(children.next().asText());
        }
    }

    /**
     * 表单编号
     */
    @JsonProperty("TableObjCode")
    private String tableObjCode;
    /**
     * 映射要素ID列表
     */
    @JsonProperty("ExportEleIds")
    private List<String> exportEleIds;
}
