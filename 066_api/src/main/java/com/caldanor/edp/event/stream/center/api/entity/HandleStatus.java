/*
 * Status codes 0 to 3 for handling an item. While being built, each constant adds itself to a code
 * map that is created lazily, and forValue looks up a code there, returning null for unknown
 * codes.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

public enum HandleStatus {
	UnHandled(0),
	Handled(1),
	//操作失败
	Failure(2),
	Ignore(3);

	private int intValue;
	private static HashMap<Integer, HandleStatus> mappings;
	private synchronized static HashMap<Integer, HandleStatus> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, HandleStatus>();
		}
		return mappings;
	}
	private HandleStatus(int value)
	{
		intValue = value;
		HandleStatus.getMappings().put(value, this);
	}
	public int getValue()
	{
		return intValue;
	}
	public static HandleStatus forValue(int value)
	{
		return getMappings().get(value);
	}
}
