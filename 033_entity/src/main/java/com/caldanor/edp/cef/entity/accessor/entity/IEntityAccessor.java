/*
 * Combines the accessor contract with entity data, adding a node code and a way to create and
 * attach a child collection by its code.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

public interface IEntityAccessor extends IAccessor,IEntityData
{

	java.lang.String getNodeCode();

	IEntityDataCollection createAndSetChildCollection(String childCode);
}
