/*
 * Builds a custom validation rule from JSON. The base constructor first reads the rule type, then
 * each element of the "ValidateComponents" array becomes a ServiceComponent, kept in array order.
 */
package com.caldanor.edp.dataie.entity.validaterule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义校验规则
 *
 * @ClassName: CustomValidateRule
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class CustomValidateRule extends ValidateRule {
    @JsonProperty("ValidateComponents")
    private List<ServiceComponent> validateComponents;

    public CustomValidateRule(JsonNode jsonNode) {
        super(jsonNode);
        // The list starts empty here, so a missing or empty array gives an empty list rather than
        // null.
        this.validateComponents = new ArrayList<>();
        JsonNode valiCompJson = jsonNode.path("ValidateComponents");
        if (valiCompJson != null && !valiCompJson.toString().isEmpty() && valiCompJson.size() > 0) {
            for (int i = 0; i < valiCompJson.size(); i++) {
                validateComponents.add(new ServiceComponent(valiCompJson.get(i)));
            }
        }
    }

    /**
     * The no-argument constructor leaves validateComponents null until it is set.
     */
    public CustomValidateRule() {
    }
}
