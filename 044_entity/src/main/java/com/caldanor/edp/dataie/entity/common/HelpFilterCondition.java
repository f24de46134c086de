/*
 * Holds one filter condition (field, value, left and right bracket text, and two integer codes,
 * relation and compare), filled either by Jackson through the annotated setters or from a parsed
 * JsonNode by the second constructor.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;
import lombok.Getter;

@Data
public class HelpFilterCondition {
    public HelpFilterCondition() {

    }

    /**
     * Uses lowerCamel keys, unlike the PascalCase keys of the sibling entities; path() yields a
     * missing node for an absent key, so an absent string becomes "" and an absent relation or
     * compare becomes 0 instead of throwing.
     */
    public HelpFilterCondition(JsonNode jsonNode) {
        setFilterField(jsonNode.path("filterField").asText());
        setValue(jsonNode.path("value").asText());
        setLbracket(jsonNode.path("lbracket").asText());
        setRbracket(jsonNode.path("rbracket").asText());
        setRelation(jsonNode.path("relation").asInt());
        setCompare(jsonNode.path("compare").asInt());
    }

    @Getter
    @JsonProperty("filterField")
    private String filterField;
    @Getter
    @JsonProperty("value")
    private String value;
    @Getter
    @JsonProperty("lbracket")
    private String lbracket;
    @Getter
    @JsonProperty("rbracket")
    private String rbracket;
    @Getter
    @JsonProperty("relation")
    private int relation;
    @Getter
    @JsonProperty("compare")
    private int compare;

    @JsonProperty("filterField")
    public void setFilterField(String filterField) {
        this.filterField = filterField;
    }

    @JsonProperty("value")
    public void setValue(String value) {
        this.value = value;
    }

    @JsonProperty("lbracket")
    public void setLbracket(String lbracket) {
        this.lbracket = lbracket;
    }

    @JsonProperty("rbracket")
    public void setRbracket(String rbracket) {
        this.rbracket = rbracket;
    }

    @JsonProperty("relation")
    public void setRelation(int relation) {
        this.relation = relation;
    }

    @JsonProperty("compare")
    public void setCompare(int compare) {
        this.compare = compare;
    }


}
