// Stand-in for the maker's framework class CAFRuntimeException: a runtime exception with a code and a biz flag (the
// service unit and level callers give are not kept); where a resource file is named, the message is the code's text
// from IResourceLocalizer.
package io.iec.edp.caf.commons.exception;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;

import java.text.MessageFormat;

public class CAFRuntimeException extends RuntimeException {
    private final String exceptionCode;
    private final boolean bizException;

    public CAFRuntimeException(String serviceUnitCode, String exceptionCode, String message, Throwable innerException) {
        this(serviceUnitCode, exceptionCode, message, innerException, ExceptionLevel.Error, false);
    }

    public CAFRuntimeException(String serviceUnitCode, String exceptionCode, String message, Throwable innerException, ExceptionLevel level) {
        this(serviceUnitCode, exceptionCode, message, innerException, level, false);
    }

    public CAFRuntimeException(String serviceUnitCode, String exceptionCode, String message, Throwable innerException,
                               ExceptionLevel level, boolean bizException) {
        super(message, innerException);
        this.exceptionCode = exceptionCode;
        this.bizException = bizException;
    }

    public CAFRuntimeException(String serviceUnitCode, String resourceFile, String exceptionCode, String[] messageParams, Throwable innerException) {
        this(serviceUnitCode, resourceFile, exceptionCode, messageParams, innerException, ExceptionLevel.Error, false);
    }

    public CAFRuntimeException(String serviceUnitCode, String resourceFile, String exceptionCode, String[] messageParams,
                               Throwable innerException, ExceptionLevel level) {
        this(serviceUnitCode, resourceFile, exceptionCode, messageParams, innerException, level, false);
    }

    public CAFRuntimeException(String serviceUnitCode, String resourceFile, String exceptionCode, String[] messageParams,
                               Throwable innerException, ExceptionLevel level, boolean bizException) {
        super(localize(serviceUnitCode, resourceFile, exceptionCode, messageParams), innerException);
        this.exceptionCode = exceptionCode;
        this.bizException = bizException;
    }

    /** The code's text in the resource file for the current language, its {0}.. filled from the params. */
    private static String localize(String su, String resourceFile, String code, String[] params) {
        String text = code;
        if (SpringBeanUtils.getApplicationContext() != null && code != null) {
            text = SpringBeanUtils.getBean(IResourceLocalizer.class).getString(code, resourceFile, su, CAFContext.current.getLanguage());
        }
        if (params == null || params.length == 0) {
            return text;
        }
        if (text == null || text.equals(code)) {
            return code + ": " + String.join(", ", params);
        }
        return MessageFormat.format(text, (Object[]) params);
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public boolean isBizException() {
        return bizException;
    }

    public String getI18nMessage() {
        return getMessage();
    }
}
