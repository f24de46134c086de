/*
 * Mutable name/value pair implementing IDynamicPropPair. The constructor sets both values through
 * the setters, and toString prints each value as its text, or as [null] when it is null.
 */
package com.caldanor.edp.cef.entity.entity.dynamicProp;

public final class DynamicPropPair implements IDynamicPropPair
{
	public DynamicPropPair(String propName, Object propValue)
	{
		setPropName(propName);
		setPropValue(propValue);
	}

	private String propName;

	public String getPropName()
	{
		return propName;
	}

	public void setPropName(String value)
	{
		propName = value;
	}

	private Object propValue;

	public Object getPropValue()
	{
		return propValue;
	}

	public void setPropValue(Object value)
	{
		propValue = value;
	}

	@Override
	public String toString()
	{
		String cachedPropName = getPropName();
		// A null value prints as a placeholder, so a pair ("age", null) gives "PropName: age,
		// PropValue: [null]".
		return String.format("PropName: %1$s, PropValue: %2$s", (cachedPropName) != null ? cachedPropName : "[null]" , (this.getPropValue()) != null ? this.getPropValue().toString() : "[null]");
	}
}
