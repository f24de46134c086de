/*
 * Holds an ordered, named group of element IDs read from a JsonNode; the node constructor is the
 * only constructor, and it needs a non-null node.
 */
package com.caldanor.edp.dataie.entity.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 重复基准信息
 */
@Data
public class RepeatBasis {
    @JsonProperty("Order")
    private int order;

    @JsonProperty("RepeatBasisName")
    private String repeatBasisName;

    @JsonProperty("ElementIDs")
    private List<String> elementIds;

    public RepeatBasis(JsonNode repeatBasisNode) {
        this.order = repeatBasisNode.path("Order").asInt();
        this.repeatBasisName = repeatBasisNode.path("RepeatBasisName").asText();
        this.elementIds = new ArrayList<>();
        // A missing or empty ElementIDs key gives no elements, so the list ends empty rather than
        // null, and each entry is stored as its text value.
        Iterator<JsonNode> itor = repeatBasisNode.path("ElementIDs").elements();
        while (itor.hasNext()) {
            this.elementIds.add(itor.next().asText());
        }
    }

}
