/*
 * Expression subtype that adds nothing beyond passing its owning model to the Expression
 * constructor.
 */
package com.caldanor.edp.pmf.bpmn.model;

/**
 * 表示正式表达式。
 */
public class FormalExpression extends Expression {
    /**
     * 初始化FormalExpression的新实例。
     *
     * @param model 该条件表达式所属的模型。
     */
    public FormalExpression(BpmnModel model)
    {
        super(model);
    }
}
