/*
 * Runtime exception carrying an error code and message; CAFRuntimeException gets an empty service
 * unit code, no inner exception and Error level unless the five-argument constructor is used.
 */
package com.caldanor.edp.qdp.config.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class QdpIgniteExecuteException extends CAFRuntimeException {

    public QdpIgniteExecuteException(String exceptionCode, String message){
        this("",exceptionCode, message,null, ExceptionLevel.Error);
    }
    /**
     * Uses String.format, so ("c", "cache %s missing", "a") gives "cache a missing". A call with
     * only two strings picks the constructor above and is not formatted.
     */
    public QdpIgniteExecuteException(String exceptionCode, String message, Object...str){
        this("",exceptionCode, String.format(message,str),null, ExceptionLevel.Error);
    }

    public QdpIgniteExecuteException (String serviceUnitCode,
                              String exceptionCode,
                              String message,
                              java.lang.Exception innerException,
                              ExceptionLevel level){
        super(serviceUnitCode,exceptionCode,message,innerException,level);
    }
}
