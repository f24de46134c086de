/*
 * Runtime exception that always reports under the fixed service unit and resource file from
 * UIRuntimeExceptionConst, so callers supply only the error code, message parameters and inner
 * cause.
 */
package com.caldanor.edp.qdp.uiruntime.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
* @Description 查询求助框异常
*
 */
public class UIRuntimeException extends CAFRuntimeException {

    public UIRuntimeException(String[] messageParams, String code, Exception innerException)
    {
        super(UIRuntimeExceptionConst.SERVICE_UNIT_CODE,
                UIRuntimeExceptionConst.RESOURCE_FIELD_NAME,
                code, messageParams, innerException);
    }
}
