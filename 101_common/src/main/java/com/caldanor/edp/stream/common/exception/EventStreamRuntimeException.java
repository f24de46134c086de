package com.caldanor.edp.stream.common.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * Exception of the event stream, carrying one of the codes of ExceptionCodeDefineUtil. The stream
 * has no resource file, so the forms with message parameters show the code and its parameters.
 */
public class EventStreamRuntimeException extends CAFRuntimeException {
    public static final String ServiceUnitCode = "eb";

    public EventStreamRuntimeException(String exceptionCode, String message, Throwable innerException) {
        super(ServiceUnitCode, exceptionCode, message, innerException);
    }

    public EventStreamRuntimeException(String exceptionCode, String[] messageParams, Throwable innerException) {
        super(ServiceUnitCode, null, exceptionCode, messageParams, innerException);
    }

    public EventStreamRuntimeException(String exceptionCode, String[] messageParams, Throwable innerException, ExceptionLevel level, boolean bizException) {
        super(ServiceUnitCode, null, exceptionCode, messageParams, innerException, level, bizException);
    }
}
