/*
 * Runtime error whose code is chosen by the caller, so any RuntimeExceptionCodes value can be
 * raised with the shared pfcommon resource file.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
 * QO相关的Runtime异常
 *
 */
public class QORuntimeException extends CAFRuntimeException {
    public QORuntimeException(String [] messageParams, String exceptionCode, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", exceptionCode, messageParams,
                innerException
        );
    }
}
