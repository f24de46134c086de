/*
 * Holds the outcome of a validation check: a success flag plus, on failure, a message, severity
 * level and exception code. Lombok supplies the accessors, builder and constructors. Each create
 * method fills all four fields on the existing instance and returns that instance for chaining.
 */
package com.caldanor.edp.dxc.common.domain;

import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ValidateResult {
    private boolean success;
    private String errorMessage;
    private ExceptionLevel errorLevel;
    private String exceptionCode;

    public ValidateResult createResult(boolean isSuccess, String errorMessage, ExceptionLevel errorLevel, String exceptionCode) {
        this.setSuccess(isSuccess);
        this.setErrorMessage(errorMessage);
        this.setErrorLevel(errorLevel);
        this.setExceptionCode(exceptionCode);

        return this;
    }

    /**
     * Builds a failure whose message is looked up from the exception code. Success is forced to
     * false and the level to Error.
     */
    public ValidateResult createI18nResult(String exceptionCode) {
        this.setSuccess(false);
        this.setErrorMessage(DipExceptionUtil.getI18nMessage(exceptionCode));
        this.setErrorLevel(ExceptionLevel.Error);
        this.setExceptionCode(exceptionCode);

        return this;
    }

    public ValidateResult createI18nResult(String exceptionCode, String[] messageParams) {
        this.setSuccess(false);
        this.setErrorMessage(DipExceptionUtil.getI18nMessage(exceptionCode, messageParams));
        this.setErrorLevel(ExceptionLevel.Error);
        this.setExceptionCode(exceptionCode);

        return this;
    }

    /**
     * Builds a success or failure with no details. The message and code are reset to empty strings
     * and the level to null, so a reused instance keeps no earlier error.
     */
    public ValidateResult createResult(boolean isSuccess) {
        this.setSuccess(isSuccess);
        this.setErrorMessage("");
        this.setErrorLevel(null);
        this.setExceptionCode("");

        return this;
    }
}
