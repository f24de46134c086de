/*
 * Runs an Excel export for a rule. The rule is first checked by ExcelLoadValidateUtil and then
 * handed as a LoadServiceRule to LoadStepExecutor, which builds the workbook and writes it to the
 * file.
 */
package com.caldanor.edp.dxc.excel.load.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.entity.ie.load.LoadServiceRule;
import com.caldanor.edp.dxc.excel.load.validate.ExcelLoadValidateUtil;
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * 数据导出(写入)执行器-使用Excel模版导出数据
 *
 */
public class ExcelLoadExecutor extends AbstractFileLoadExecutor {
    @Override
    public CommonResult execute(CommonServiceRule rule, DxcCommonData data, LoadContext context, String relativePath, Map<String, Object> params) {
        CommonResult executedResult = new CommonResult();

        try {
            DxcLogHelper.debug("Excel数据写入规则验证开始");
            ValidateResult validateResult = ExcelLoadValidateUtil.execute(rule);
            if (!validateResult.isSuccess()) {
                // A failed check returns the validation messages as the result, and no file work
                // starts.
                return executedResult.convertValidateResult(validateResult);
            }
            DxcLogHelper.debug("开始将数据导出到Excel文件");

            LoadStepExecutor loadExecutor = new LoadStepExecutor();

            LoadServiceRule loadServiceRule = new LoadServiceRule();

            // When the rule is not a LoadServiceRule, the empty LoadServiceRule created above is
            // passed on instead, so none of the incoming rule's settings reach the step executor.
            if (rule instanceof LoadServiceRule) {
                loadServiceRule = (LoadServiceRule) rule;
            }
            executedResult = loadExecutor.executeLoadStep(loadServiceRule, data, relativePath, params);

        } catch (Exception e) {
            DxcLogHelper.error("执行数据导出出错", e);
            // Any failure, including a DipCommonException from the step executor, is logged and
            // rethrown under this executor's error code.
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, "执行数据导出出错", e, ExceptionLevel.Error);
        }
        // This line is reached whenever no exception escaped, whatever the success flag of the
        // result says.
        DxcLogHelper.debug("数据导出到Excel文件成功");
        return executedResult;
    }
}
