package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.mex.MexExpression;

/**
     * 表达式求值器基类。
     *
     * 定义 MexExpressionEvaluator 的高层实现方式。
 */
public abstract class MexExpressionEvaluator<TExpression extends MexExpression>
        implements IMexExpressionEvaluator {
    /**
     * 表达式求值。
     * * <param name="context"> 表达式上下文。 </param>
     * <param name="expression"> 表达式 </param>
     * <returns> 求值结果。 </returns>
     */
    @Override
    public final Object Evaluate(ExpressionContext context, MexExpression expression) {
        // Null context or expression fails here, so subclass implementations never receive null
        // arguments.
        if (context == null) {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0017.name(), "context is null", null, null);
        }

        if (expression == null) {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0018.name(), "expression is null", null, null);
        }

        // The cast is unchecked. An expression of another subtype fails with ClassCastException
        // when the subclass override is entered.
        return EvaluateMexExpression(context, (TExpression)expression);
    }

    /**
     * 表达式执行。
     * * <param name="context"> 表达式上下文。 </param>
     * <param name="expression"> 表达式 </param>
     * <returns> 求值结果。 </returns>
     */
    protected abstract Object EvaluateMexExpression(ExpressionContext context, TExpression expression);
}
