/*
 * Runtime error carrying the CanntGetDataProperty code, resolved against the shared QueryException
 * resource file of the pfcommon service unit at Error level.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 获取数据属性异常
 *
 */
public class CanntGetDataPropertyException extends CAFRuntimeException {
    /**
     * messageParams and innerException are passed to the base class unchanged.
     */
    public CanntGetDataPropertyException(String[] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                RuntimeExceptionCodes.CanntGetDataProperty, messageParams,
                innerException,
                ExceptionLevel.Error, true);
    }
}
