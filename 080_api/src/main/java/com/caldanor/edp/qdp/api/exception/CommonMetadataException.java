/*
 * A general runtime error for query metadata. It carries code CommonMetadataException, the shared
 * service unit and resource name, and Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class CommonMetadataException extends CAFRuntimeException {

    public CommonMetadataException(String[] messageParams, Exception innerException) {
        super(ExceptionConsts.SERVICE_UNIT_CODE,
                ExceptionConsts.RESOURCE_FIELD_NAME,
                ExceptionCodes.CommonMetadataException,
                messageParams,
                innerException,
                ExceptionLevel.Error,
                true);
    }
}
