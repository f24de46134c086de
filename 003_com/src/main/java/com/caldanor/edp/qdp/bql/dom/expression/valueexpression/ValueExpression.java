/*
 * Abstract subtype of ScalarExpression that adds no members of its own.
 */
package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;

public abstract class ValueExpression extends ScalarExpression {
}
