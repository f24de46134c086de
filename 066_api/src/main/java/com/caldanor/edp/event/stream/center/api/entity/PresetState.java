/*
 * Marks a record as system preset (0) or custom (1). The constants register in a lazily created
 * code map while being built, so forValue turns a stored integer into a constant and returns null
 * for unknown codes.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

public enum PresetState {
	SystemPreset(0),
	Custom(1);

	private int intValue;
	private static HashMap<Integer, PresetState> mappings;
	private synchronized static HashMap<Integer, PresetState> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, PresetState>();
		}
		return mappings;
	}
	private PresetState(int value)
	{
		intValue = value;
		PresetState.getMappings().put(value, this);
	}
	public int getValue()
	{
		return intValue;
	}
	public static PresetState forValue(int value)
	{
		return getMappings().get(value);
	}
}
