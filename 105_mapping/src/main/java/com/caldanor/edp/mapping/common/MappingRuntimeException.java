/*
 * Raises mapping-rule errors through the CAF runtime exception. Every constructor passes the same
 * service unit code and resource file, so a caller gives only an exception code, and may add a
 * cause or message parameters.
 */
package com.caldanor.edp.mapping.common;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
 * 映射规则的异常，消息按异常编号取自资源文件
 */
public class MappingRuntimeException extends CAFRuntimeException {
    public static final String ResourceFile = "dip-mapping-rule.properties";
    public static final String ServiceUnitCode = "pfcommon";

    public MappingRuntimeException(String exceptionCode) {
        // Passes an empty parameter array rather than null when the message takes no parameters.
        super(ServiceUnitCode, ResourceFile, exceptionCode, new String[0], null);
    }

    public MappingRuntimeException(String exceptionCode, Throwable innerException) {
        super(ServiceUnitCode, ResourceFile, exceptionCode, new String[0], innerException);
    }

    public MappingRuntimeException(String exceptionCode, String[] messageParams) {
        super(ServiceUnitCode, ResourceFile, exceptionCode, messageParams, null);
    }
}
