/*
 * Tree node over query rows: each holds one row, its child nodes and a leaf count.
 */
package com.caldanor.edp.qdp.api.queryresult;

import java.util.List;

/**
 * 查询结果树形结构数据.
 *
 */
public interface IQODataTreeNode {
  IQOData getData();

  int getLeafNodeCount();

  void setLeafNodeCount(int v);

  List<IQODataTreeNode> getChildren();

  void setChildren(List<IQODataTreeNode> childList);
}
