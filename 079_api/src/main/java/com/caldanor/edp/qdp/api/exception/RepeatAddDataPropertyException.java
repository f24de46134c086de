/*
 * Runtime error for the RepeatAddDataProperty code in the shared resource file, built with the
 * base constructor that takes no exception level or flag.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
 * 重复增加属性的异常
 *
 */
public class RepeatAddDataPropertyException extends CAFRuntimeException {
    public RepeatAddDataPropertyException(String [] messageParams, Exception innerException){
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                RuntimeExceptionCodes.RepeatAddDataProperty, messageParams,
                innerException
        );
    }
}
