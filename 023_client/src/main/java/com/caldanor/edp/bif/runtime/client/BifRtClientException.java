/*
 * Wraps client errors in the platform runtime exception; callers supply only the code, message
 * parameters, cause and business flag.
 */
package com.caldanor.edp.bif.runtime.client;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class BifRtClientException extends CAFRuntimeException {
    public BifRtClientException(String exceptionCode, String[] messageParams,
                                Exception innerException, boolean bizException) {
        // The resource module and message resource id are fixed here, and the level is always
        // Error.
        super("rtcommon", BifRtClientUtils.BIF_RTCLIENT_ERROR_RESOURCE_METADATAID,
                exceptionCode, messageParams, innerException, ExceptionLevel.Error, bizException);
    }
}
