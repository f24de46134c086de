/*
 * Wraps a parameter name, its database type and its value into a DbParameter for repository SQL.
 */
package com.caldanor.edp.cef.repository.utils;

import com.caldanor.edp.cef.api.repository.DbParameter;
import com.caldanor.edp.cef.api.repository.GspDbDataType;

/**
 * Builds the parameters of repository SQL.
 */
public class FilterUtil {
	public static DbParameter buildParam(String paramName, GspDbDataType dataType, Object value) {
		return new DbParameter(paramName, dataType, value);
	}
}
