/*
 * Merge action node that holds no data beyond its fixed node-type tag; its SQL comes entirely from
 * the delete-clause generator that the factory returns for it.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 合并删除项
 */
public class MergeintoDeleteClause extends MergeAction {

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMergeintoDeleteClauseGenerator(this);
    }

    @JsonProperty(value = "NodeType")
    private String nodeType = "MergeintoDeleteClause";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
