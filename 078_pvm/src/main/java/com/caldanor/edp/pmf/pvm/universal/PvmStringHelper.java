package com.caldanor.edp.pmf.pvm.universal;

/**
 * String checks used by the process VM and its callers.
 */
public final class PvmStringHelper
{
	private PvmStringHelper()
	{
	}

	/**
	 * True for null and "".
	 */
	public static boolean IsNullOrEmpty(String value)
	{
		return value == null || value.isEmpty();
	}

	/**
	 * True for null, "" and text made only of white space.
	 */
	public static boolean IsNullOrWhiteSpace(String value)
	{
		return value == null || value.trim().isEmpty();
	}
}
