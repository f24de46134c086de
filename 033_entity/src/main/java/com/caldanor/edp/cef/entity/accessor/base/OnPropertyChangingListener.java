/*
 * Callback receiving sender, property name, old value then new value, and the root accessor.
 */
package com.caldanor.edp.cef.entity.accessor.base;

public interface OnPropertyChangingListener
{
//事件

//属性更改前触发的方法和事件
	 void OnPropertyChanging(IAccessor sender, String propertyName, Object oldValue, Object newValue, IAccessor root);
}
