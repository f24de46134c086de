/*
 * Runtime error for the ProcessUnitExecuteFailed code in the shared resource file, built with the
 * base constructor that takes no exception level or flag.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

public class ProcessUnitExecuteFailedException extends CAFRuntimeException {
    public ProcessUnitExecuteFailedException(String [] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                RuntimeExceptionCodes.ProcessUnitExecuteFailed,
                messageParams,
                innerException
        );
    }
}
