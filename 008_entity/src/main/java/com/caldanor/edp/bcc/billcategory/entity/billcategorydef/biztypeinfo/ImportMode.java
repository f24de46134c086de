/*
 * Maps each import mode to a stored int, Custom to 0 and FromOthers to 1; forValue returns null
 * for any other int.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.biztypeinfo;

public enum  ImportMode
{
    //自定义
    Custom(0),
    //来自业务实体
    FromOthers(1);
	ImportMode(int value)
	{
		intValue = value;
		// Constants register here before static initializers run, so the map is created lazily.
		getMappings().put(value, this);
	}

	private int intValue;
	private static java.util.HashMap<Integer, ImportMode> mappings;
	private synchronized static java.util.HashMap<Integer, ImportMode> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, ImportMode>();
		}
		return mappings;
	}

	public int getValue()
	{
		return intValue;
	}

	public static ImportMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
