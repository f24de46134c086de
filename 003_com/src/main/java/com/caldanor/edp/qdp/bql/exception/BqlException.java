/*
 * Runtime exception for query-language errors. It fixes the service unit code and the message
 * resource file, so callers supply only an exception code and message parameters, plus optionally
 * a level, a business flag and a cause.
 */
package com.caldanor.edp.qdp.bql.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.Serializable;

public class BqlException extends CAFRuntimeException implements Serializable {
    private static final String serviceUnitCode = "pfcommon";
    private static final String resourceFile = "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties";

    /**
     * Shortest form: no cause, Error level, and the business-exception flag set to true.
     */
    public BqlException(String exceptionCode, String[] messageParams) {
        super(serviceUnitCode, resourceFile, exceptionCode, messageParams,
                null, ExceptionLevel.Error, true);
    }

    public BqlException(String exceptionCode, String[] messageParams, ExceptionLevel level, boolean isBizException) {
        super(serviceUnitCode, resourceFile, exceptionCode, messageParams,
                null, level, isBizException);
    }

    /**
     * Keeps ex as the inner exception handed to the parent.
     */
    public BqlException(String exceptionCode, String[] messageParams, Exception ex, ExceptionLevel level, boolean isBizException) {
        super(serviceUnitCode, resourceFile, exceptionCode, messageParams,
                ex, level, isBizException);
    }
}
