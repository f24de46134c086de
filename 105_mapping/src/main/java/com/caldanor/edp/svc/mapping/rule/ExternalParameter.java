/*
 * Holds an external parameter of a mapping rule as a code and a name, and reads and writes it as a
 * JSON object with the keys Code and Name.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 映射规则的外部参数
 */
@EqualsAndHashCode
@ToString
public class ExternalParameter {
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private String name;

    public ExternalParameter() {

    }

    /**
     * A missing Code or Name key is read as an empty string rather than null.
     */
    public ExternalParameter(JsonNode obj) {
        this.code = obj.path("Code").asText();
        this.name = obj.path("Name").asText();
    }

    public ObjectNode objectNode() {
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("Code", this.code);
        jsonNode.put("Name", this.name);
        return jsonNode;
    }
}
