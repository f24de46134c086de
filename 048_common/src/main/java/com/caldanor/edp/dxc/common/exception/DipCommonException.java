/*
 * Runtime exception that hands a service unit code, a resource file, an exception code and message
 * parameters or a literal message to CAFRuntimeException. Per the class comment, message text is
 * kept externally in the resource file. Constructors that omit the unit or the file fall back to
 * the module constants below. Those taking a literal message use the other superclass constructor
 * family. The level and business flag are forwarded only when given.
 */
package com.caldanor.edp.dxc.common.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import lombok.Data;

import java.io.Serializable;

/**
 * @classDesc: 功能描述（dip-common)抛出的异常信息，消息通过资源文件进行外部化管理
 */
@Data
public class DipCommonException extends CAFRuntimeException implements Serializable {

    private static final long serialVersionUID = 1563254143971618952L;
    /**
     * These are the default resource file and service unit for constructors that omit them;
     * DipExceptionUtil reaches them through the five-argument constructor taking code, params,
     * cause, level and flag.
     */
    public static final String ResourceFile = "dip-dataie-common.properties";
    public static final String ServiceUnitCode = "pfcommon";

    public DipCommonException(String exceptionCode, String[] messageParams, Exception innerException) {
        super(ServiceUnitCode, ResourceFile, exceptionCode, messageParams, innerException);
    }

    public DipCommonException(String exceptionCode, String[] messageParams, Exception innerException, ExceptionLevel level) {
        super(ServiceUnitCode, ResourceFile, exceptionCode, messageParams, innerException, level);
    }

    public DipCommonException(String serviceUnitCode, String resourceFile, String exceptionCode, String[] messageParams, Exception innerException) {
        super(serviceUnitCode, resourceFile, exceptionCode, messageParams, innerException);
    }

    public DipCommonException(String serviceUnitCode, String resourceFile, String exceptionCode, String[] messageParams, Exception innerException, ExceptionLevel level) {
        super(serviceUnitCode, resourceFile, exceptionCode, messageParams, innerException, level);
    }

    public DipCommonException(String serviceUnitCode, String resourceFile, String exceptionCode, String[] messageParams, Exception innerException, ExceptionLevel level, boolean bizException) {
        super(serviceUnitCode, resourceFile, exceptionCode, messageParams, innerException, level, bizException);
    }

    /**
     * The first String here is the service unit and the second the exception code, unlike the
     * four-argument constructor below, which starts with the exception code.
     */
    public DipCommonException(String serviceUnitCode, String exceptionCode, String message, Exception innerException) {
        super(serviceUnitCode, exceptionCode, message, innerException);
    }

    public DipCommonException(String exceptionCode, String[] messageParams, Exception innerException, ExceptionLevel level, boolean bizException) {
        super(ServiceUnitCode, ResourceFile, exceptionCode, messageParams, innerException, level, bizException);
    }

    /**
     * Passes an empty parameter array rather than null when the caller supplies no message
     * parameters.
     */
    public DipCommonException(String exceptionCode, Exception innerException, ExceptionLevel level, boolean bizException) {
        super(ServiceUnitCode, ResourceFile, exceptionCode, new String[0], innerException, level, bizException);
    }

    /**
     * The only service unit used here is the module constant, so the first String is the exception
     * code and the second the literal message.
     */
    public DipCommonException(String exceptionCode, String message, Exception innerException, ExceptionLevel level) {
        super(ServiceUnitCode, exceptionCode, message, innerException, level);
    }

    public DipCommonException(String exceptionCode, String message, Exception innerException, ExceptionLevel level, boolean bizException) {
        super(ServiceUnitCode, exceptionCode, message, innerException, level, bizException);
    }
}
