/*
 * Runtime error for the TextNotAllowSorting code, raised at Error level with the shared pfcommon
 * resource file.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * QDP Runtime ‘不允许的操作’异常
 */
public class TextNotAllowSortingException extends CAFRuntimeException {
    public TextNotAllowSortingException(String[] messageParams,
                                    Exception innerException) {
        // The code's prefix differs from the QO codes, but the same resource file is used for its
        // message.
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",RuntimeExceptionCodes.TextNotAllowSorting, messageParams,
                innerException,
                ExceptionLevel.Error, true);
    }
}
