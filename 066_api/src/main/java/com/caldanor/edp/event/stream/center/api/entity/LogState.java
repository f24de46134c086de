/*
 * Two-valued sync state: 0 is unsynchronized and 1 is synchronized. While built, each constant
 * adds itself to a lazily created code map, and forValue returns null for any other code.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

public enum LogState {
	Unsynchronized(0),
	Synchronized(1);

	private int intValue;
	private static HashMap<Integer, LogState> mappings;
	private synchronized static HashMap<Integer, LogState> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, LogState>();
		}
		return mappings;
	}
	private LogState(int value)
	{
		intValue = value;
		LogState.getMappings().put(value, this);
	}
	public int getValue()
	{
		return intValue;
	}
	public static LogState forValue(int value)
	{
		return getMappings().get(value);
	}
}
