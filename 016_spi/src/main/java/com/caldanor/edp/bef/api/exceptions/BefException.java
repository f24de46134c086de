/*
 * Both constructors hand everything to BefExceptionBase, which maps Warning and Info to the CAF
 * levels of those names and any other level to Error.
 */
package com.caldanor.edp.bef.api.exceptions;

import com.caldanor.edp.bef.entity.exception.BefExceptionBase;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;

/**
 * Business-entity error with a code and a level.
 */
public class BefException extends BefExceptionBase {
	/**
	 * The business flag is fixed to false here.
	 */
	public BefException(String code, String message, Exception innerException, ExceptionLevel level) {
		super(code, message, innerException, level, false);
	}

	public BefException(String code, String message, Exception innerException, ExceptionLevel level, boolean isBizException) {
		super(code, message, innerException, level, isBizException);
	}
}
