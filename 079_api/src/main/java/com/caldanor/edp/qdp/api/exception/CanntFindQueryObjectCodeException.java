/*
 * Runtime error carrying the CanntFindQueryObjectCode code, resolved against the shared
 * QueryException resource file of the pfcommon service unit at Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 在配置中找不到QueryObject配置的异常
 *
 */
public class CanntFindQueryObjectCodeException extends CAFRuntimeException {
    /**
     * messageParams and innerException are passed to the base class unchanged.
     */
    public CanntFindQueryObjectCodeException(String [] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.CanntFindQueryObjectCode, messageParams,innerException, ExceptionLevel.Error, true);
    }
}
