/*
 * Common abstract base for the items listed in a GroupByClause.
 */
package com.caldanor.edp.qdp.bql.dom.groupby;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

public abstract class GroupingSpecification extends AbstractNode {

}
