/*
 * A runtime error raised when no serializer can be found. It carries code CanntFindSerializer, the
 * shared service unit and resource name, and Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class CanntFindSerializerException extends CAFRuntimeException {
    public CanntFindSerializerException(String[] messageParams, Exception innerException){
        super(ExceptionConsts.SERVICE_UNIT_CODE,
                ExceptionConsts.RESOURCE_FIELD_NAME,
                ExceptionCodes.CanntFindSerializer,
                messageParams,
                innerException,
                ExceptionLevel.Error,
                true);
    }
}
