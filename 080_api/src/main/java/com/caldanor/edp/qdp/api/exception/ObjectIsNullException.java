/*
 * A runtime error for a null object. It carries code ObjectIsNull, the shared service unit and
 * resource name, and Error level, and the determination collections raise it.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class ObjectIsNullException extends CAFRuntimeException {

    public ObjectIsNullException(String[] messageParams, Exception innerException) {
        super(ExceptionConsts.SERVICE_UNIT_CODE,
                ExceptionConsts.RESOURCE_FIELD_NAME,
                ExceptionCodes.ObjectIsNull,
                messageParams,
                innerException,
                ExceptionLevel.Error,
                true);
    }
}
