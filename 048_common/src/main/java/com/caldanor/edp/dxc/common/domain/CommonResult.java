/*
 * Gathers the outcome of a data-exchange step: a success flag, a list of CommonException entries,
 * the model and data that ran, entity data and change details. Every add method creates the
 * exception list on first use and returns this, so calls can be chained. Only
 * convertValidateResult changes success, and it only ever sets it to false, so the caller must set
 * true itself.
 */
package com.caldanor.edp.dxc.common.domain;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dxc.common.exception.CommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CommonResult {
    private boolean success;

    /**
     * Starts null and is created by whichever add or convert method runs first.
     */
    private List<CommonException> exceptionList;
    private String validateType;

    private DxcCommonModel executedModel;
    private DxcCommonData executedData;
    private List<IEntityData> entityDatas;

    private List<IChangeDetail> modifyChangeDetailList;
    private List<String> changeDetailIdList;
    private List<ModifyChangeDetail> changeDetails;

    /**
     * Creates the list even when validateResult is null, so getExceptionList is not null
     * afterwards. A failed result sets success to false and records its message, level and code. A
     * passing result leaves success unchanged.
     */
    public CommonResult convertValidateResult(ValidateResult validateResult) {
        if (exceptionList == null) {
            exceptionList = new ArrayList<>();
        }
        if (validateResult == null) {
            return this;
        }
        if (!validateResult.isSuccess()) {
            success = false;
            exceptionList.add(new CommonException(validateResult.getErrorMessage(), validateResult.getErrorLevel(), validateResult.getExceptionCode()));
        }
        return this;
    }

    /**
     * Records the error without touching success, so the caller decides whether an added exception
     * means failure.
     */
    public CommonResult addException2ExceptionList(String errorMessage, ExceptionLevel errorLevel, String exceptionCode) {
        if (exceptionList == null) {
            exceptionList = new ArrayList<>();
        }
        exceptionList.add(new CommonException(errorMessage, errorLevel, exceptionCode));
        return this;
    }

    /**
     * Same as the three-argument form, but also records where in the data the illegal value was
     * found.
     */
    public CommonResult addException2ExceptionList(String errorMessage, ExceptionLevel errorLevel, String exceptionCode, String illegalDataLocation) {
        if (exceptionList == null) {
            exceptionList = new ArrayList<>();
        }
        exceptionList.add(new CommonException(errorMessage, errorLevel, exceptionCode, illegalDataLocation));
        return this;
    }

    /**
     * Looks up the message text by exception code through DipExceptionUtil and always records it
     * at Error level.
     */
    public CommonResult addI18nException2ExceptionList(String exceptionCode) {
        if (exceptionList == null) {
            exceptionList = new ArrayList<>();
        }
        String message = DipExceptionUtil.getI18nMessage(exceptionCode);
        exceptionList.add(new CommonException(message, ExceptionLevel.Error, exceptionCode));
        return this;
    }

    /**
     * Same lookup, but the caller chooses the level, such as a warning instead of Error.
     */
    public CommonResult addI18nException2ExceptionList(String exceptionCode, ExceptionLevel exceptionLevel) {
        if (exceptionList == null) {
            exceptionList = new ArrayList<>();
        }
        String message = DipExceptionUtil.getI18nMessage(exceptionCode);
        exceptionList.add(new CommonException(message, exceptionLevel, exceptionCode));
        return this;
    }

    /**
     * Passes messageParams to the lookup with the code to build the message, and records it at
     * Error level.
     */
    public CommonResult addI18nException2ExceptionList(String exceptionCode, String[] messageParams) {
        if (exceptionList == null) {
            exceptionList = new ArrayList<>();
        }
        String message = DipExceptionUtil.getI18nMessage(exceptionCode, messageParams);
        exceptionList.add(new CommonException(message, ExceptionLevel.Error, exceptionCode));
        return this;
    }
}
