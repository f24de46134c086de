package com.caldanor.edp.cef.api.dataType.base;

/**
 * Instance of a data type with its runtime context.
 */
public interface ICefDataType {
	ICefDataTypeContext getContext();
}
