/*
 * Runtime error carrying the CanntGetSubClass code, resolved against the shared QueryException
 * resource file of the pfcommon service unit at Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 不能获取子类的异常
 *
 */
public class CanntGetSubClassException extends CAFRuntimeException {
    /**
     * messageParams and innerException are passed to the base class unchanged.
     */
    public CanntGetSubClassException(String[] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                RuntimeExceptionCodes.CanntGetSubClass, messageParams,
                innerException,
                ExceptionLevel.Error, true);
    }
}
