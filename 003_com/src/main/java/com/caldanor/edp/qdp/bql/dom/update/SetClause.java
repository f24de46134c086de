/*
 * Abstract base for the SET clause nodes that an update statement holds.
 */
package com.caldanor.edp.qdp.bql.dom.update;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

public abstract class SetClause extends AbstractNode {
}
