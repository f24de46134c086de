/*
 * A runtime error for a query entity property that does not exist. It carries code
 * PropertyNotExist, the shared service unit and resource name, and Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class PropertyNotExistException extends CAFRuntimeException {

    public PropertyNotExistException(String[] messageParams, Exception innerException) {
        super(ExceptionConsts.SERVICE_UNIT_CODE,
                ExceptionConsts.RESOURCE_FIELD_NAME,
                ExceptionCodes.PropertyNotExist,
                messageParams,
                innerException,
                ExceptionLevel.Error,
                true);
    }
}
