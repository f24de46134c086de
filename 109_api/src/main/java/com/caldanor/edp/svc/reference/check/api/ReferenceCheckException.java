/*
 * Runtime exception for reference-check failures, built on the platform's CAFRuntimeException with
 * two ways to supply the message.
 */
package com.caldanor.edp.svc.reference.check.api;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

//this is reference check exception
public class ReferenceCheckException extends CAFRuntimeException {
    /**
     * Only the first constructor passes this to the super class.
     */
    private static final String metadataID = "Caldanor.Gsp.Svc.ReferenceCheck";

    /**
     * Forwards the fixed metadataID with typeCode and exceptionParameters; note the super call
     * takes the parameters before the inner exception.
     */
    public ReferenceCheckException(String serviceUnitCode, String typeCode, Exception innerException, String[] exceptionParameters,ExceptionLevel level, boolean toUser) {
        super(serviceUnitCode, metadataID, typeCode, exceptionParameters, innerException, level, toUser);
    }
    /**
     * Takes a ready message instead of parameters and passes no metadataID.
     */
    public ReferenceCheckException(String serviceUnitCode, String typeCode,String message, Exception innerException, ExceptionLevel level, boolean toUser) {
        super(serviceUnitCode, typeCode, message, innerException, level, toUser);
    }

}
