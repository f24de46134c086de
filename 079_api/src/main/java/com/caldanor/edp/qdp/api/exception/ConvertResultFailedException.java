/*
 * Runtime error carrying the ConvertResultFailed code, resolved against the shared QueryException
 * resource file of the pfcommon service unit at Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class ConvertResultFailedException extends CAFRuntimeException {
    /**
     * messageParams and innerException are passed to the base class unchanged.
     */
    public ConvertResultFailedException(String[] messageParams, Exception innerException) {
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                RuntimeExceptionCodes.ConvertResultFailed, messageParams,
                innerException, ExceptionLevel.Error, true);
    }
}
