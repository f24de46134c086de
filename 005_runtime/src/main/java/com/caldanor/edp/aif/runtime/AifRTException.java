/*
 * Runtime exception that both constructors raise with the error level and the rtcommon module
 * name.
 */
package com.caldanor.edp.aif.runtime;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class AifRTException extends CAFRuntimeException {
    public AifRTException(String exceptionCode,
                          String[] messageParams,
                          Exception innerException,
                          boolean bizException
    ) {
        // Passes the resource metadata id from AifRuntimeConstants together with messageParams,
        // where the other constructor passes a literal message.
        super("rtcommon", AifRuntimeConstants.AifRTErrorResourceMetadataId, exceptionCode, messageParams, innerException, ExceptionLevel.Error, bizException);
    }

    public AifRTException(String exceptionCode,
                          String message,
                          Exception innerException,
                          boolean bizException
    ) {
        super("rtcommon", exceptionCode, message, innerException, ExceptionLevel.Error, bizException);
    }
}
