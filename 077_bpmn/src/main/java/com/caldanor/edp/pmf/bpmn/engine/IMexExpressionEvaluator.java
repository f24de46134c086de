package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.bpmn.model.mex.MexExpression;

/**
 * Evaluates one MexExpression. Callers look up the evaluator for each expression through
 * BpmnEngineContext.
 */
public interface IMexExpressionEvaluator {

    /**
     * 表达式求值。
     *
     * <param name="context"> 表达式上下文。 </param>
     * <param name="expression"> 表达式 </param>
     * <returns> 求值结果。 </returns>
     */
    Object Evaluate(ExpressionContext context, MexExpression expression);

}
