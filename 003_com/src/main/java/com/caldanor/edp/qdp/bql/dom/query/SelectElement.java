package com.caldanor.edp.qdp.bql.dom.query;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

/**
 * SELECT列表中的元素
 */
public abstract class SelectElement extends AbstractNode {
}
