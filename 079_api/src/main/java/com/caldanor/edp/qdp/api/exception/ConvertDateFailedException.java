/*
 * Runtime error carrying the ConvertDateFailed code, resolved against the shared QueryException
 * resource file at Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class ConvertDateFailedException extends CAFRuntimeException {
    /**
     * messageParams and innerException are passed to the base class unchanged.
     */
    public ConvertDateFailedException(String[] messageParams, Exception innerException) {
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.ConvertDateFailed, messageParams,
                innerException, ExceptionLevel.Error, true);
    }
}
