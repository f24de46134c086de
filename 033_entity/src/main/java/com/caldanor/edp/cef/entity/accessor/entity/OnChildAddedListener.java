/*
 * Callback for an added item; AccessorCollection passes a null sender for non-child items.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

public interface OnChildAddedListener
{
	void OnChildAdded(IChildAccessor sender, IEntityDataCollection collection, IRootAccessor root);


}
