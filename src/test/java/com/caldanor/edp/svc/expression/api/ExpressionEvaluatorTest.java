/*
 * Checks that an evaluator from the context resolves added variables, JSON objects and session
 * variables in one expression. It also checks that each getBean call returns a separate evaluator,
 * that resetContext clears its variables, and that an unknown name raises SemanticExprException.
 */
package com.caldanor.edp.svc.expression.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class ExpressionEvaluatorTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void evaluatesOverAddedVariablesJsonAndEntities() {
        IExpressionEvaluator evaluator = context.getBean(IExpressionEvaluator.class);
        evaluator.addContextVariable("@P_Amount", 12);
        // The JSON is added under the name Order, so expressions reach it with dots and list
        // indexes, such as Order.lines[0].qty giving 3.
        evaluator.addJson("Order", "{\"code\":\"A-1\",\"lines\":[{\"qty\":3}]}");
        Hashtable<String, Object> session = new Hashtable<>();
        session.put("UserCode", "admin");
        // Session variables are referenced by their bare keys, so UserCode gives "admin".
        evaluator.addSessionVariables(session);

        assertEquals(true, evaluator.evaluate("@P_Amount > 10 && Order.code == 'A-1' && Order.lines[0].qty == 3"));
        // A string plus a number is joined as text: "admin" + "-" + 12 gives "admin-12".
        assertEquals("admin-12", evaluator.evaluate("UserCode + '-' + @P_Amount"));
        // A variable added without a value (an unset parameter) evaluates as null.
        evaluator.addContextVariable("@P_Unset", null);
        assertEquals(true, evaluator.evaluate("@P_Unset == null && @P_Amount == 12"));

        // Each caller gets its own evaluator: the variables above are not seen by another one.
        assertFalse(context.getBean(IExpressionEvaluator.class).isExistsObject("@P_Amount"));
        // resetContext removes the variables added to this evaluator.
        evaluator.resetContext();
        assertFalse(evaluator.isExistsObject("@P_Amount"));
    }

    @Test
    void aFaultyExpressionRaisesSemanticExprException() {
        IExpressionEvaluator evaluator = context.getBean(IExpressionEvaluator.class);
        // Unknown is bound to nothing, so evaluation fails with SemanticExprException.
        assertThrows(SemanticExprException.class, () -> evaluator.evaluate("Unknown.field"));
    }
}
