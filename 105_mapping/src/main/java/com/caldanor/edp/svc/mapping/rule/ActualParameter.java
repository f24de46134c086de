/*
 * Holds one actual parameter of a component method and converts it to and from a JSON object with
 * the keys Code, Name, ValueType and Value. The constructor reads the keys that objectNode writes,
 * so the two must keep the same key names.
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
 * 构件方法的实参：取值方式与值
 */
@EqualsAndHashCode
@ToString
public class ActualParameter {
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private ActualParamValueType valueType = ActualParamValueType.Default;
    @Getter
    @Setter
    private String value;

    public ActualParameter() {

    }

    /**
     * A missing key reads as an empty string through path().asText(), and a missing ValueType
     * reads as forValue(0).
     */
    public ActualParameter(JsonNode obj) {
        this.code = obj.path("Code").asText();
        this.name = obj.path("Name").asText();
        this.valueType = ActualParamValueType.forValue(obj.path("ValueType").asInt());
        this.value = obj.path("Value").asText();
    }

    public ObjectNode objectNode() {
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("Code", this.code);
        jsonNode.put("Name", this.name);
        // valueType must not be null here because getValue() is called on it; it starts as
        // Default.
        jsonNode.put("ValueType", this.valueType.getValue());
        jsonNode.put("Value", this.value);
        return jsonNode;
    }
}
