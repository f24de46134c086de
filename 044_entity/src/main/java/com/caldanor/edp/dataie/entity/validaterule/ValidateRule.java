/*
 * Base validation rule holding only the ValidateType. Subclasses pass their JSON node up, so every
 * variant reads the type the same way.
 */
package com.caldanor.edp.dataie.entity.validaterule;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.step.ValidateType;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 校验规则
 *
 * @ClassName: ValidateRule
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ValidateRule {
    @JsonProperty("ValidateType")
    private ValidateType validateType;

    public ValidateRule(JsonNode jsonNode) {
        // A missing or non-numeric ValidateType reads as 0 through path().asInt(), and that 0 is
        // passed to forValue.
        this.validateType = ValidateType.forValue(jsonNode.path("ValidateType").asInt());
    }

    public ValidateRule() {

    }


}
