/*
 * Concrete merge action clause that adds only a fixed node-type tag and a generator lookup; its
 * condition and action come from MergeActionClause.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 匹配项
 */
public class MatchedClause extends MergeActionClause {
    @JsonProperty(value = "NodeType")
    private String nodeType = "MatchedClause";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Passes itself to the factory's matched-clause method, so the generator is chosen by this
     * concrete class.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMatchedClauseGenerator(this);
    }
}
