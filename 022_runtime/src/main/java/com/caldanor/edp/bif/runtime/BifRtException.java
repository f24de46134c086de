/*
 * Runtime exception for this module: every instance is raised at Error level, under the rtcommon
 * category and the shared error-resource metadata id from BifRtUtils.
 */
package com.caldanor.edp.bif.runtime;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class BifRtException extends CAFRuntimeException {
    public BifRtException(String exceptionCode, String[] messageParams, Exception innerException, boolean bizException) {
        super("rtcommon", BifRtUtils.BIF_RT_ERROR_RESOURCE_METADATAID, exceptionCode, messageParams, innerException, ExceptionLevel.Error, bizException);
    }
}
