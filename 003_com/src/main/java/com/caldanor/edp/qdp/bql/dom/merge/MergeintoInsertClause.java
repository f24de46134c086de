/*
 * Merge action node for an insert, holding the target column list and a values source. The factory
 * supplies the generator that turns them into SQL, reached through getNodeGenerator.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并插入项
 */
public class MergeintoInsertClause extends MergeAction {
    /**
     * Starts empty and can be filled through the list the getter returns. Nothing in this class
     * rejects an empty list.
     */
    private List<ColumnReferenceExpression> columns = new ArrayList<>();
    /**
     * Null until setInsertSource is called.
     */
    private ValuesInsertSource insertSource;

    public List<ColumnReferenceExpression> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnReferenceExpression> columns) {
        this.columns = columns;
    }

    public ValuesInsertSource getInsertSource() {
        return insertSource;
    }

    public void setInsertSource(ValuesInsertSource insertSource) {
        this.insertSource = insertSource;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMergeintoInsertClauseGenerator(this);
    }

    @JsonProperty(value = "NodeType")
    private String nodeType = "MergeintoInsertClause";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
