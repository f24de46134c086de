package com.caldanor.edp.cef.entity.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Values that entity data properties hold while unset, by type: an unset property of the data
 * classes reads as null, so a null column is read as null too.
 */
public final class EntityDataPropertyValueUtils {
	private EntityDataPropertyValueUtils() {
	}

	public static String getStringPropertyDefaultValue() {
		return null;
	}

	public static Integer getIntPropertyDefaultValue() {
		return null;
	}

	public static BigDecimal getDecimalPropertyDefaultValue() {
		return null;
	}

	public static Boolean getBoolPropertyDefaultValue() {
		return null;
	}

	public static Date getDateTimePropertyDefaultValue() {
		return null;
	}

	public static byte[] getBinaryPropertyDefaultValue() {
		return null;
	}
}
