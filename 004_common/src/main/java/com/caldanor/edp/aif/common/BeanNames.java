/*
 * Collects fully qualified interface names as string constants, so callers can look up the
 * matching beans by name rather than by type.
 */
package com.caldanor.edp.aif.common;

public final class BeanNames
{
	public static final String IDataTypeConverterService = "com.caldanor.edp.aif.common.billkit.IDataTypeConverterService";

	public static final String IBillSchemaCategoryService = "com.caldanor.edp.aif.common.billkit.IBillSchemaCategoryService";

	public static final String IValidatorService = "com.caldanor.edp.aif.common.billkit.IValidatorService";
}
