package com.caldanor.edp.qdp.bql.dom.from;

import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.from.RuleDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.RuleSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A table rule attached to an object or column name: its type (such as TBL) and its name. The
 * generators of the names that carry it read it; it has no generator of its own.
 */
@JsonSerialize(using = RuleSerializer.class)
@JsonDeserialize(using = RuleDeserializer.class)
public class Rule extends AbstractNode {
    @JsonProperty("RuleType")
    private String ruleType;

    @JsonProperty("RuleName")
    private String ruleName;

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    @JsonProperty("NodeType")
    private String nodeType = "Rule";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        throw new RuntimeException("Not Suppot Create Impl");
    }
}
