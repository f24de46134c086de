/*
 * Pairs a sort field name with an integer sort type, filled by Jackson or by the JsonNode
 * constructor.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;
import lombok.Getter;

@Data
public class SortRule {
    public SortRule() {

    }

    /**
     * An absent SortField becomes "" and an absent SortType becomes 0.
     */
    public SortRule(JsonNode jsonNode) {
        sortField = jsonNode.path("SortField").asText();
        sortType = jsonNode.path("SortType").asInt();
    }

    @Getter
    @JsonProperty("SortField")
    private String sortField;
    @Getter
    @JsonProperty("SortType")
    private int sortType;

    @JsonProperty("SortField")
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    @JsonProperty("SortType")
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
