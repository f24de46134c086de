/*
 * A runtime error for a repeated field id. It carries code FieldIdRepeat, the shared service unit
 * and resource name, and Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class FieldIdRepeatException extends CAFRuntimeException {

    public FieldIdRepeatException(String[] messageParams, Exception innerException) {
        super(ExceptionConsts.SERVICE_UNIT_CODE,
                ExceptionConsts.RESOURCE_FIELD_NAME,
                ExceptionCodes.FieldIdRepeat,
                messageParams,
                innerException,
                ExceptionLevel.Error,
                true);
    }
}
