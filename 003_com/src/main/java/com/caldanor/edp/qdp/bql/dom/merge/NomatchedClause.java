/*
 * Merge action clause for the plain not-matched case. Like its sibling clauses, it adds only a
 * node-type tag and a call to its own generator method.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NomatchedClause extends MergeActionClause {

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getNomatchedClauseGenerator(this);
    }

    @JsonProperty(value = "NodeType")
    private String nodeType = "NomatchedClause";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
