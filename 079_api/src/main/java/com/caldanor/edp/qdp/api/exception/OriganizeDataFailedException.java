/*
 * Runtime error for the OrganizeDataFailed code in the shared resource file, built with the base
 * constructor that takes no exception level or flag.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
 * 由简单类型转为复杂的DataClass的异常
 *
 */
public class OriganizeDataFailedException extends CAFRuntimeException {
    public OriganizeDataFailedException(String [] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.OrganizeDataFailed,
                messageParams, innerException
        );
    }
}
