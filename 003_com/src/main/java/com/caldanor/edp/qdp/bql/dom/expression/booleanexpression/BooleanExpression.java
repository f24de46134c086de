package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

/**
 * 布尔类型表达式
 */
public abstract class BooleanExpression extends AbstractNode {
}
