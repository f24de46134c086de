/*
 * Describes a data check step. The parent constructor reads the shared step fields, then a
 * strategy code and an ordered list of check rules are read from the same node. ValidateRuleUtil
 * picks the concrete rule type for each entry.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.validaterule.ValidateRule;
import com.caldanor.edp.dataie.entity.validaterule.ValidateRuleUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 数据检核步骤
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DataValidateStep extends CommonStep {

    @JsonProperty("ValidateStrategy")
    private ValidateStrategy validateStrategy;

    /**
     * Has no JSON name and is not set by the node constructor.
     */
    private ValidateType validateType;

    @JsonProperty("CheckRules")
    private List<ValidateRule> checkRules;

    public DataValidateStep(JsonNode requestNode) {
        super(requestNode);
        // An absent ValidateStrategy key is read as 0 before forValue maps it.
        this.validateStrategy = ValidateStrategy.forValue(requestNode.path("ValidateStrategy").asInt());
        this.checkRules = new ArrayList<>();
        JsonNode checkRulesNode = requestNode.path("CheckRules");
        // A missing or empty CheckRules key leaves the list empty; otherwise the rules keep the
        // order of the array.
        if (checkRulesNode != null && !checkRulesNode.toString().isEmpty() && checkRulesNode.size() > 0) {
            for (int i = 0; i < checkRulesNode.size(); i++) {
                this.checkRules.add(ValidateRuleUtil.getValidateRule(checkRulesNode.get(i)));
            }
        }
    }

    /**
     * Leaves checkRules null, unlike the node constructor.
     */
    public DataValidateStep(){}
}
