/*
 * Runtime exception for SQL generation failures. Both short constructors pass an empty service
 * unit code.
 */
package com.caldanor.edp.qdp.bql.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class SqlGeneratorException extends CAFRuntimeException {

    public SqlGeneratorException(String exceptionCode, String exceptionDescription) {
        this("", exceptionCode, exceptionDescription, null, ExceptionLevel.Error);
    }

    /**
     * Formats the description with the parameters: for example, "Node %s unsupported" with "X"
     * gives "Node X unsupported". A call with only a code and a description picks the fixed-arity
     * constructor above, so no formatting happens.
     */
    public SqlGeneratorException(String exceptionCode, String exceptionDescription, String... parems) {
        this("", exceptionCode, String.format(exceptionDescription, parems), null, ExceptionLevel.Error);
    }

    public SqlGeneratorException(String serviceUnitCode, String exceptionCode, String exceptionDescription, java.lang.Exception innerException, ExceptionLevel level) {
        super(serviceUnitCode, exceptionCode, exceptionDescription, innerException, level);
    }
}
