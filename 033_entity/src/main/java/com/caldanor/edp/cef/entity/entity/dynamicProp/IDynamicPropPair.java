package com.caldanor.edp.cef.entity.entity.dynamicProp;

/**
 *
 *属性包名或者属性值
 *
 */
public interface IDynamicPropPair
{
	/**
	 属性包名
	 
	*/
	String getPropName();
	/**
	 属性值
	 
	*/
	Object getPropValue();
}
