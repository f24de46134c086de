/*
 * Runtime error for the DataSrcNotExists code in the shared resource file, built with the base
 * constructor that takes no exception level or flag.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
 * 数据源不存在的异常
 *
 */
public class DataSrcNotExistsException extends CAFRuntimeException {
    public DataSrcNotExistsException(String [] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.DataSrcNotExists, messageParams,innerException);
    }
}
