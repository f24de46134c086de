/*
 * Turns an exception code into localized message text. It builds a DipCommonException with the
 * module's default service unit and resource file, Error level and the business flag set, then
 * returns its getI18nMessage(). The exception is never thrown.
 */
package com.caldanor.edp.dxc.common.utils;

import com.caldanor.edp.dxc.common.exception.DipCommonException;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * @classDesc: 功能描述:异常统一处理工具类
 */
public class DipExceptionUtil {


    /**
     * Uses ExceptionCodeDefineUtil.Common_DataIE_Error with no parameters as the fallback message.
     */
    public static String getDefaultMessage() {
        DipCommonException dipCommonException = new DipCommonException(ExceptionCodeDefineUtil.Common_DataIE_Error, new String[0], null, ExceptionLevel.Error, true);
        return dipCommonException.getI18nMessage();
    }

    public static String getI18nMessage(String exceptionCode) {
        DipCommonException dipCommonException = new DipCommonException(exceptionCode, new String[0], null, ExceptionLevel.Error, true);
        return dipCommonException.getI18nMessage();
    }

    public static String getI18nMessage(String exceptionCode, String[] messageParams) {
        DipCommonException dipCommonException = new DipCommonException(exceptionCode, messageParams, null, ExceptionLevel.Error, true);
        return dipCommonException.getI18nMessage();
    }

    /**
     * The cause is attached only to the exception that is discarded; just the message string is
     * returned.
     */
    public static String getI18nMessage(String exceptionCode, String[] messageParams, Exception e) {
        DipCommonException dipCommonException = new DipCommonException(exceptionCode, messageParams, e, ExceptionLevel.Error, true);
        return dipCommonException.getI18nMessage();
    }

}
