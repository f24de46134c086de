/*
 * Describes a call to a component method: component id, code, name and type, method id, code, name
 * and description, and a list of ActualParameter values. Jackson can fill it through the annotated
 * setters, or the JsonNode constructor can build it by assigning the fields directly. That
 * constructor converts the integer ComponentType through ComponentType.forValue and hands each
 * element of the Parameters array to ActualParameter's own JsonNode constructor. The list starts
 * out null after the no-argument constructor and empty after the JsonNode one.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;
import lombok.Getter;

import java.util.ArrayList;
import java.util.List;

@Data
public class ServiceComponent {
    public ServiceComponent() {

    }

    /**
     * Writes the fields directly rather than through the setters; absent string keys become ""
     * through path().asText().
     */
    public ServiceComponent(JsonNode jsonNode) {
        componentId = jsonNode.path("ComponentID").asText();
        id = jsonNode.path("ID").asText();
        componentCode = jsonNode.path("ComponentCode").asText();
        componentName = jsonNode.path("ComponentName").asText();
        methodId = jsonNode.path("MethodID").asText();
        methodCode = jsonNode.path("MethodCode").asText();
        methodName = jsonNode.path("MethodName").asText();
        methodDescription = jsonNode.path("MethodDescription").asText();
        // An absent ComponentType key reaches forValue as 0, since asInt() on a missing node
        // returns 0.
        componentType = ComponentType.forValue(jsonNode.path("ComponentType").asInt());
        // Created before the guard, so this constructor never leaves parameters null, even when
        // the Parameters key is missing.
        parameters = new ArrayList<>();
        JsonNode paramsJson = jsonNode.path("Parameters");
        // A missing or empty Parameters node has size 0, so the loop is skipped and the list stays
        // empty.
        if (paramsJson != null && !paramsJson.toString().isEmpty() && paramsJson.size() > 0) {
            for (int i = 0; i < paramsJson.size(); i++) {
                // Keeps array order: a Parameters array of two objects gives a two-element list
                // whose first entry is built from element 0.
                parameters.add(new ActualParameter(paramsJson.get(i)));
            }
        }
    }

    @Getter
    @JsonProperty("ID")
    private String id;
    @Getter
    @JsonProperty("ComponentID")
    private String componentId;
    @Getter
    @JsonProperty("ComponentCode")
    private String componentCode;
    @Getter
    @JsonProperty("ComponentName")
    private String componentName;
    @Getter
    @JsonProperty("MethodID")
    private String methodId;
    @Getter
    @JsonProperty("MethodCode")
    private String methodCode;
    @Getter
    @JsonProperty("MethodName")
    private String methodName;
    @Getter
    @JsonProperty("MethodDescription")
    private String methodDescription;
    /**
     * Holds whatever list the setter was given, with no copy; this is null after the no-argument
     * constructor until a setter or Jackson sets it.
     */
    @Getter
    @JsonProperty("Parameters")
    private List<ActualParameter> parameters;
    @Getter
    @JsonProperty("ComponentType")
    private ComponentType componentType;

    @JsonProperty("ID")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("ComponentID")
    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    @JsonProperty("ComponentCode")
    public void setComponentCode(String componentCode) {
        this.componentCode = componentCode;
    }

    @JsonProperty("ComponentName")
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    @JsonProperty("MethodID")
    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    @JsonProperty("MethodCode")
    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    @JsonProperty("MethodName")
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @JsonProperty("MethodDescription")
    public void setMethodDescription(String methodDescription) {
        this.methodDescription = methodDescription;
    }

    @JsonProperty("Parameters")
    public void setParameters(List<ActualParameter> parameters) {
        this.parameters = parameters;
    }

    @JsonProperty("ComponentType")
    public void setComponentType(ComponentType componentType) {
        this.componentType = componentType;
    }
}
