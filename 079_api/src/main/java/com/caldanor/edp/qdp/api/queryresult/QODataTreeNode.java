/*
 * Mutable tree node whose row is fixed at construction, while callers set the leaf count and child
 * list.
 */
package com.caldanor.edp.qdp.api.queryresult;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果树形结构数据.
 *
 */
public class QODataTreeNode implements IQODataTreeNode {

  private IQOData data;
  private int leafNodeCount = 0;
  /**
   * Starts empty so children can be appended without a null check; setChildren swaps in the
   * caller's list object.
   */
  private List<IQODataTreeNode> children = new ArrayList<>();

  public QODataTreeNode(IQOData data) {
    this.data = data;
  }

  @Override
  public IQOData getData() {
    return data;
  }

  @Override
  public int getLeafNodeCount() {
    return this.leafNodeCount;
  }

  @Override
  public void setLeafNodeCount(int v) {
    this.leafNodeCount = v;
  }

  @Override
  public List<IQODataTreeNode> getChildren() {
    return this.children;
  }

  @Override
  public void setChildren(List<IQODataTreeNode> childList) {
    this.children = childList;
  }

}
