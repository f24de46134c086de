/*
 * Turns a data import/export rule into a load rule and passes it, with the data to write, to an
 * Excel load executor. writeData checks the rule, its models and its FileUpdate step.
 * organizeLoadRule then fills the LoadServiceRule from the first model and that step, and
 * fileVersionConvert maps the step's export extension to a FileVersion. Input problems come back
 * as an unsuccessful CommonResult with an error code. Any exception raised along the way is logged
 * and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.excel.load;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.ExcelVersion;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.ExcelOutPutStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.entity.ie.load.LoadServiceRule;
import com.caldanor.edp.dxc.excel.load.controller.ExcelLoadExecutor;
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * Excel数据写入服务
 *
 */
public class ExcelWriteSrv implements IExcelWriteSrv {

    /**
     * 写入Excel数据
     *
     * @param rule
     * @param data
     * @param relativePath
     * @param params
     * @return
     */
    @Override
    public CommonResult writeData(DataImportExportRule rule, DxcCommonData data, String relativePath, Map<String, Object> params) {
        // Each early return below hands back this result with one error entry and without calling
        // the executor. Otherwise the variable is replaced first by organizeLoadRule's result and
        // then by the executor's.
        CommonResult commonResult = new CommonResult();

        try {
            if (rule == null) {
                commonResult.addException2ExceptionList("传入的表单导入导出实体为空", ExceptionLevel.Error
                        , ExceptionCodeDefineUtil.Export_ExcelLoad_EntityEmpty);
                return commonResult;
            }
            if (rule.getModels() == null || rule.getModels().isEmpty()) {
                commonResult.addException2ExceptionList("ExcelLoad，获取数据交换模型为空！", ExceptionLevel.Error
                        , ExceptionCodeDefineUtil.Export_ExcelLoad_ModelEmpty);
                return commonResult;
            }
            LoadContext context = new LoadContext();
            AbstractFileLoadExecutor stepExe = new ExcelLoadExecutor();

            // The export step is found among the rule's steps by its type FileUpdate. It must also
            // be an ExcelOutPutStep, which is checked next, because that class carries the
            // character set, template flag, extension and components read below.
            CommonStep cStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);
            if (cStep == null) {
                commonResult.addException2ExceptionList("ExcelLoad，从表单数据导入导出元数据获取导出文件步骤实体为空!", ExceptionLevel.Error
                        , ExceptionCodeDefineUtil.Export_ExcelLoad_StepEmpty);
                return commonResult;
            }

            if (!(cStep instanceof ExcelOutPutStep)) {
                commonResult.addException2ExceptionList("ExcelLoad，从表单数据导入导出元数据获取Excel导出步骤实体类型不正确!", ExceptionLevel.Error
                        , ExceptionCodeDefineUtil.Export_ExcelLoad_StepError);
                return commonResult;
            }
            ExcelOutPutStep excelStep = (ExcelOutPutStep) cStep;

            LoadServiceRule loadRule = new LoadServiceRule();

            // The load rule is filled before the executor runs, and a failed model validation
            // returns here, so nothing is written.
            commonResult = organizeLoadRule(loadRule, rule, excelStep);
            if (!commonResult.isSuccess()) {
                return commonResult;
            }

            // The step's before, custom and after components are set on the executor ahead of
            // loadData, so they are in place when the load runs.
            stepExe.setDoBefore(excelStep.getDoBefore());
            stepExe.setCustomExport(excelStep.getCustomComponents());
            stepExe.setDoAfter(excelStep.getDoAfter());

            DxcLogHelper.info("执行Excel写入组件开始");
            // The start time is taken so the completion log can carry the elapsed milliseconds of
            // loadData.
            long startMili = System.currentTimeMillis();

            commonResult = stepExe.loadData(loadRule, data, context, relativePath, params);

            DxcLogHelper.info("执行Excel写入组件完成", System.currentTimeMillis() - startMili);
        } catch (Exception e) {
            // Every exception from the code above, including a DipCommonException from the
            // executor, is wrapped again under the WriteData error code, with the first failure as
            // its cause.
            String errorMessage = "Excel写入步骤异常-写Excel数据异常，异常位置：WriteData";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return commonResult;
    }

    private CommonResult organizeLoadRule(LoadServiceRule loadRule, DataImportExportRule rule, ExcelOutPutStep excelStep) {
        CommonResult commonResult = new CommonResult();

        // Only the first model is used. writeData has already rejected a null or empty list, so
        // get(0) cannot fail when called from there. The model's source metadata id decides the BE
        // type.
        DataExchangeModel model = rule.getModels().get(0);
        loadRule.setRuleId(rule.getId());
        loadRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId()));
        loadRule.setCharacterSet(excelStep.getCharacter());
        loadRule.setIncludeTemplate(excelStep.isIncludeTemplate());
        loadRule.setFileVersion(fileVersionConvert(excelStep.getExportFileExtension()));

        CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // The converter's validation outcome is read from ModelConvertSerUtil.validateResult, so
        // this read must follow exchangeModel2DxcCommonModel. On failure the messages are copied
        // into the result and no model is set on the load rule.
        ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
        if (!validateResult.isSuccess()) {
            commonResult.convertValidateResult(validateResult);
            return commonResult;
        }
        loadRule.setCommonServiceModel(commonServiceModel);
        // Success is set only after the converted model is attached, so writeData goes on only
        // with a load rule that holds a model.
        commonResult.setSuccess(true);
        return commonResult;
    }

    /**
     * 将Excel导出文件扩展名转换为文件版本
     *
     * @param exportFileExtension
     * @return
     */
    private FileVersion fileVersionConvert(ExcelVersion exportFileExtension) {
        // The value starts as UnKnown, so any extension not listed keeps it; for example XLSM maps
        // to FileVersion.XLSM. A null extension makes the switch throw NullPointerException, which
        // writeData wraps.
        FileVersion fileVersion = FileVersion.UnKnown;
        switch (exportFileExtension) {
            case XLS:
                fileVersion = FileVersion.XLS;
                break;
            case XLSM:
                fileVersion = FileVersion.XLSM;
                break;
            case XLSX:
                fileVersion = FileVersion.XLSX;
                break;
            case ET:
                fileVersion = FileVersion.ET;
                break;
            case ETT:
                fileVersion = FileVersion.ETT;
                break;
        }
        return fileVersion;
    }
}
