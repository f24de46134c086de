/*
 * Runs one Excel extraction in three stages. The rule is validated first, then the file is
 * validated and opened into a POI Workbook. That workbook is handed to ExcelExtractor, which
 * builds the extracted data. A failed validation returns a failure CommonResult without throwing,
 * while any exception is logged and rethrown as a DipCommonException.
 */
package com.caldanor.edp.dxc.excel.extraction.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.excel.extraction.domain.WorkBookValidateResult;
import com.caldanor.edp.dxc.excel.extraction.validate.ExcelExtractionValidator;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Supplies the execute step of AbstractFileExtractionExecutor for Excel files.
 */
public class ExcelExtractionExecutor extends AbstractFileExtractionExecutor {
    public ExcelExtractionExecutor() {

    }

    /**
     * 执行Excel数据抽取
     *
     * @param rule           抽取规则（原始）
     * @param extractionContext 参数表载体
     * @param relativePath   文件路径
     * @param params         参数
     * @return 执行结果
     */
    @Override
    public CommonResult execute(CommonServiceRule rule, ExtractionContext extractionContext, String relativePath,
                                Map<String, Object> params) {
        CommonResult executedResult = new CommonResult();
        try {
            DxcLogHelper.debug("Excel数据抽取规则验证");
            // The same list is passed to both the rule check and the file check.
            List<String> sheetNames = new ArrayList<>();

            // 1. 规则类型转换
            ExtractionServiceRule extractionServiceRule = new ExtractionServiceRule();
            // If rule is of another type, the rule check runs on a fresh, empty
            // ExtractionServiceRule instead.
            if (rule instanceof ExtractionServiceRule) {
                extractionServiceRule = (ExtractionServiceRule) rule;
            }

            DxcLogHelper.info(String.format("Excel数据抽取，读取文件与规则校验执行开始"));
            // The start time covers both validations; the elapsed milliseconds are logged when the
            // file check ends.
            long startMili1 = System.currentTimeMillis();
            // 2. 执行规则验证
            ValidateResult ruleValidateResult = ExcelExtractionValidator.validateRule(extractionServiceRule, sheetNames);
            if (!ruleValidateResult.isSuccess()) {
                // A failed rule check ends here with the converted failure result; the file is
                // never opened.
                return executedResult.convertValidateResult(ruleValidateResult);
            }

            // 3. 执行规则与文件验证
            DxcLogHelper.debug("执行Excel文件读取校验");
            WorkBookValidateResult fileValidateResult = ExcelExtractionValidator.validateFile((ExtractionServiceRule) rule, relativePath, sheetNames, params);
            if (!fileValidateResult.getValidateResult().isSuccess()) {
                return executedResult.convertValidateResult(fileValidateResult.getValidateResult());
            }
            // The workbook opened during the file check is reused for extraction.
            Workbook workbook = fileValidateResult.getWorkbook();
            DxcLogHelper.info(String.format("Excel数据抽取，读取文件与规则校验执行结束"), System.currentTimeMillis() - startMili1);
            /*
             * 4. 抽取规则执行
             */
            DxcLogHelper.debug("执行Excel数据抽取开始");
            ExcelExtractor excelExtractor = new ExcelExtractor();
            // The extractor's result replaces the empty result created at the start.
            executedResult = excelExtractor.executeExtraction((ExtractionServiceRule) rule, workbook, extractionContext);

        } catch (Exception e) {
            // Every exception, including a DipCommonException thrown by the extractor, is wrapped
            // again under Import_Excel_ExecuteError.
            DxcLogHelper.error("Excel数据导入执行异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError,
                    "Excel数据导入执行异常", e, io.iec.edp.caf.commons.exception.ExceptionLevel.Error);
        }
        return executedResult;
    }
}
