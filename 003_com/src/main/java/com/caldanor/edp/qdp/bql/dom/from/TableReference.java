/*
 * Abstract base for FROM-clause sources such as named tables, derived tables and joins.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

public abstract class TableReference extends AbstractNode {
}
