/*
 * Runtime error carrying the CompareSymbolNotExists code, resolved against the shared
 * QueryException resource file of the pfcommon service unit at Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 比较符不存在
 *
 */
public class CompareSymbolNotExistsException extends CAFRuntimeException {
    /**
     * messageParams and innerException are passed to the base class unchanged.
     */
    public CompareSymbolNotExistsException(String[] messageParams, Exception innerException) {
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.CompareSymbolNotExists, messageParams,
                innerException, ExceptionLevel.Error, true);
    }
}
