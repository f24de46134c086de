/*
 * Callback taking property, culture, new value then old value, the reverse of
 * OnPropertyChangingListener.
 */
package com.caldanor.edp.cef.entity.accessor.base;

public interface OnMultiLangChangingListener
{
	void OnMultiLangChanging(IAccessor sender, String propertyName, String cultureName, Object newValue, Object oldValue, IAccessor root);

}
