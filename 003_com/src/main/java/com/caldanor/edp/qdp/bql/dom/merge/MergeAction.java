package com.caldanor.edp.qdp.bql.dom.merge;

import com.caldanor.edp.qdp.bql.base.AbstractNode;

/**
 * 合并操作抽象类
 */
public abstract class MergeAction extends AbstractNode {
}
