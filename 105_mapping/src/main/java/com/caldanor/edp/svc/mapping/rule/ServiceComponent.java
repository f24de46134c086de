/*
 * Describes one component method call with its parameter list. The JsonNode constructor builds it
 * from a JSON object, and objectNode writes it back under the same keys, so a MappingRule can hold
 * before and after steps and round-trip them.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@EqualsAndHashCode
@ToString
public class ServiceComponent {

    @Getter
    @Setter
    private String iD;
    @Getter
    @Setter
    private String componentID;
    @Getter
    @Setter
    private String componentCode;
    @Getter
    @Setter
    private String componentName;
    @Getter
    @Setter
    private String methodID;
    @Getter
    @Setter
    private String methodCode;
    @Getter
    @Setter
    private String methodName;
    @Getter
    @Setter
    private String methodDescription;
    /**
     * Read with asInt, so a missing or non-numeric Order value reads as 0.
     */
    @Getter
    @Setter
    private int order;
    @Getter
    @Setter
    private String strategy;
    @Getter
    @Setter
    private List<ActualParameter> parameterList;

    public ServiceComponent() {

    }

    /**
     * Scalar keys are read through path, so absent ones do not throw. ParameterList must be a JSON
     * array, otherwise the cast throws ClassCastException, which inside a rule's DeSerialize
     * becomes its code 0004 error.
     */
    public ServiceComponent(JsonNode obj) {
        this.iD = obj.path("ID").asText();
        this.componentID = obj.path("ComponentID").asText();
        this.componentCode = obj.path("ComponentCode").asText();
        this.componentName = obj.path("ComponentName").asText();
        this.methodID = obj.path("MethodID").asText();
        this.methodCode = obj.path("MethodCode").asText();
        this.methodName = obj.path("MethodName").asText();
        this.methodDescription = obj.path("MethodDescription").asText();
        this.order = obj.path("Order").asInt();
        this.strategy = obj.path("Strategy").asText();

        // Parameters keep their array order, and each is built by ActualParameter's own JsonNode
        // constructor.
        this.parameterList = new ArrayList<>();
        ArrayNode array = (ArrayNode) obj.path("ParameterList");
        for (JsonNode item : array) {
            this.parameterList.add(new ActualParameter(item));
        }
    }

    /**
     * A null parameterList is written as an empty array, so the JsonNode constructor, whose cast
     * requires an array, can always read the output back.
     */
    public ObjectNode objectNode() {
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("ID", this.iD);
        jsonNode.put("ComponentID", this.componentID);
        jsonNode.put("ComponentCode", this.componentCode);
        jsonNode.put("ComponentName", this.componentName);
        jsonNode.put("MethodID", this.methodID);
        jsonNode.put("MethodCode", this.methodCode);
        jsonNode.put("MethodName", this.methodName);
        jsonNode.put("MethodDescription", this.methodDescription);
        jsonNode.put("Order", this.order);
        jsonNode.put("Strategy", this.strategy);
        ArrayNode paraNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.parameterList != null) {
            for (ActualParameter item : this.parameterList) {
                paraNode.add(item.objectNode());
            }
        }
        jsonNode.set("ParameterList", paraNode);
        return jsonNode;
    }

}
