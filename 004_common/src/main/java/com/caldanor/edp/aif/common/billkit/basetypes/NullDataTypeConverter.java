/*
 * Handles the null value that every other converter here refuses: it accepts only null, writes
 * nothing to the store and reads null whatever the store holds.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class NullDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.null";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		return null;
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		return dataValue == null;
	}

	/**
	 * Leaves the store untouched, so GetDataValue does not depend on stored text.
	 */
	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
	}

	/**
	 * No Java type stands for null, so callers must expect a null Type from this converter.
	 */
	public Type GetDataType() {
		return null;
	}
}
