/*
 * Abstract base shared by the scalar expression node classes; it adds no members to AbstractNode.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

public abstract class ScalarExpression extends AbstractNode {
}
