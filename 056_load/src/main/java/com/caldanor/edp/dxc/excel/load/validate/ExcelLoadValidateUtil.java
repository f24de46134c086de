/*
 * Checks a CommonServiceRule before an Excel load. It stops at the first missing piece, in the
 * order rule, model, then file version, and returns a failed ValidateResult with Error level and
 * the shared validate exception code. Only when all three are present does it return a passing
 * result.
 */
package com.caldanor.edp.dxc.excel.load.validate;

import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * Excel导入校验
 */
public class ExcelLoadValidateUtil {
    public static ValidateResult execute(CommonServiceRule rule) {
        ValidateResult validateResult = new ValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Export_ExcelLoad_ValidateError;

        // 数据导出规则判空
        String errorMessage;
        if (rule == null) {
            errorMessage = "数据导出规则不能为空";
            // Returning here matters, because the checks that follow call getters on rule and
            // would throw a NullPointerException on null.
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }

        // 数据导出模型为空
        if (rule.getCommonServiceModel() == null) {
            errorMessage = "数据导出模型不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }

        // 导出文件类型为空
        if (rule.getFileVersion() == null) {
            errorMessage = "数据导出文件类型不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }

        return validateResult.createResult(true);
    }
}
