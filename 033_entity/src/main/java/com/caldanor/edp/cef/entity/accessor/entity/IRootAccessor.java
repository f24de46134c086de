/*
 * Top-level entity accessor that lets callers register and unregister listeners for child items
 * added to or removed from its collections.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

public interface IRootAccessor extends IEntityAccessor
{
  //事件
  //子集的增加和删除事件
  //Item增加事件
  void addItemAddedListener(OnChildAddedListener listener);
  void removeItemAddedListener(OnChildAddedListener listener);
  //Item删除事件
  void addItemRemovedListener(OnChildRemovedListener listener);
  void removeItemRemovedListener(OnChildRemovedListener listener);

}
