/*
 * Writes a DxcCommonData set to a CSV file as an import/export rule describes it. writeData checks
 * the rule, its models and its FileUpdate step, which must be a CsvOutputStep. organizeLoadRule
 * then turns the first model into a LoadServiceRule. A new CsvLoadExecutor is given the step's
 * components and receives that rule, the data, a fresh LoadContext, the path and params through
 * loadData. Setup problems come back as a failed CommonResult, and any exception thrown is logged
 * and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.csv.load;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.CsvOutputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.csv.load.controller.CsvLoadExecutor;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.entity.ie.load.LoadServiceRule;
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * @Description 写CSV数据
 */
public class CsvWriteSrv implements ICsvWriteSrv {
    @Override
    public CommonResult writeData(DataImportExportRule rule, DxcCommonData data, String relativePath, Map<String, Object> params) {
        // Each early return below hands back this result carrying one error entry added by
        // addException2ExceptionList.
        CommonResult commonResult = new CommonResult();
        try {
            if (rule == null) {
                commonResult.addException2ExceptionList("传入的表单导入导出实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_ExcelLoad_EntityEmpty);
                return commonResult;
            }
            if (rule.getModels() == null || rule.getModels().isEmpty()) {
                commonResult.addException2ExceptionList("CsvLoad，获取数据交换模型为空！", ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_ExcelLoad_ModelEmpty);
                return commonResult;
            }

            LoadContext context = new LoadContext();
            AbstractFileLoadExecutor stepExe = new CsvLoadExecutor();
            // Only a step typed FileUpdate is taken as the export step; if there are several,
            // findAny does not promise which one is picked, and if there are none it gives null.
            CommonStep cStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);
            if (cStep == null) {
                commonResult.addException2ExceptionList("CsvLoad，从表单数据导入导出元数据获取导出文件步骤实体为空!", ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_ExcelLoad_StepEmpty);
                return commonResult;
            }
            // The FileUpdate step must be the CSV variant, because its character set, before/after
            // hooks and custom components are read below.
            if (!(cStep instanceof CsvOutputStep)) {
                commonResult.addException2ExceptionList("CsvLoad，从表单数据导入导出元数据获取CsvLoad导出步骤实体类型不正确!", ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_ExcelLoad_StepError);
                return commonResult;
            }
            CsvOutputStep csvStep = (CsvOutputStep) cStep;

            LoadServiceRule loadRule = new LoadServiceRule();
            // commonResult is replaced here, so a failure from model conversion goes back to the
            // caller unchanged.
            commonResult = organizeLoadRule(loadRule, rule, csvStep);
            if (!commonResult.isSuccess()) {
                return commonResult;
            }

            // The components reach loadData through the executor instance rather than as
            // arguments, so they must be set before that call.
            stepExe.setDoBefore(csvStep.getDoBefore());
            stepExe.setCustomExport(csvStep.getCustomComponents());
            stepExe.setDoAfter(csvStep.getDoAfter());

            DxcLogHelper.info("执行CSV写入组件开始");
            long startMili = System.currentTimeMillis();
            commonResult = stepExe.loadData(loadRule, data, context, relativePath, params);
            DxcLogHelper.info("执行CSV写入组件完成", (System.currentTimeMillis() - startMili));

            return commonResult;

        } catch (Exception e) {
            // Any exception, including one from the executor, is logged and wrapped with the
            // WriteData error code, so callers get a thrown DipCommonException rather than a
            // failed result.
            String errorMessage = "CSV写入步骤异常-写CSV数据异常，异常位置：WriteData";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error,
                    errorMessage, e, ExceptionLevel.Error);
        }
    }

    private CommonResult organizeLoadRule(LoadServiceRule loadRule, DataImportExportRule rule, CsvOutputStep csvStep) {
        CommonResult commonResult = new CommonResult();
        // Only the first model is used; writeData has already made sure the list is non-null and
        // non-empty.
        DataExchangeModel model = rule.getModels().get(0);

        loadRule.setRuleId(rule.getId());
        loadRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId()));
        loadRule.setCharacterSet(csvStep.getCharacter());
        loadRule.setFileVersion(FileVersion.CSV);

        CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // The validation outcome is read from ModelConvertSerUtil's validateResult holder, not
        // from the converted model, so this read must come after exchangeModel2DxcCommonModel.
        ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
        if (!validateResult.isSuccess()) {
            commonResult.convertValidateResult(validateResult);
            return commonResult;
        }
        loadRule.setCommonServiceModel(commonServiceModel);
        // Success is set only after the converted model is attached, so writeData goes on only
        // with a complete load rule.
        commonResult.setSuccess(true);

        return commonResult;
    }
}
