/*
 * Checks an import/export rule, turns it into a load rule and hands the data to an XML load
 * executor that writes it to the given path. writeData checks, in this order, that the rule
 * exists, that it has models, and that its file-update step exists and is an XmlOutPutStep. Each
 * failed check returns a CommonResult carrying an error code instead of throwing. organizeLoadRule
 * then fills the LoadServiceRule from the first model and the step. Only if that succeeds are the
 * step's before, custom and after components attached and the executor run, and any exception
 * inside writeData is logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.xml.load;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.XmlOutPutStep;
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
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;
import com.caldanor.edp.dxc.xml.load.controller.XmlLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class XmlWriteSrv implements IXmlWriteSrv {

    @Override
    public CommonResult writeData(DataImportExportRule dataExchangeRule, DxcCommonData data, String path, Map<String, Object> paramsOfWriteData) {
        CommonResult commonResult = new CommonResult();
        try {
            if (dataExchangeRule == null) {
                commonResult.addException2ExceptionList("传入的表单导入导出实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_ExcelLoad_EntityEmpty);
                return commonResult;
            }

            if (dataExchangeRule.getModels() == null || dataExchangeRule.getModels().isEmpty()) {
                commonResult.addException2ExceptionList("XmlLoad，获取数据交换模型为空！", ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_ExcelLoad_ModelEmpty);
                return commonResult;
            }

            LoadContext context = new LoadContext();

            AbstractFileLoadExecutor stepExe = new XmlLoadExecutor();
            //获取导出文件步骤
            CommonStep cStep = dataExchangeRule.getSteps().stream().filter(item -> item.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);

            // With more than one FileUpdate step, findAny does not promise which one is chosen;
            // with none, the caller gets the step-empty error code.
            if (cStep == null) {
                commonResult.addException2ExceptionList("XmlLoad，从表单数据导入导出元数据获取导出文件步骤实体为空!", ExceptionLevel.Error,
                        ExceptionCodeDefineUtil.Export_ExcelLoad_StepEmpty);
                return commonResult;
            }
            // A FileUpdate step of any other class is rejected, because the character set and the
            // components used below are read from XmlOutPutStep.
            if (!(cStep instanceof XmlOutPutStep)) {
                commonResult.addException2ExceptionList("XmlLoad，从表单数据导入导出元数据获取XmlLoad导出步骤实体类型不正确!", ExceptionLevel.Error,
                        ExceptionCodeDefineUtil.Export_ExcelLoad_StepError);
                return commonResult;
            }
            XmlOutPutStep xmlStep = (XmlOutPutStep) cStep;

            LoadServiceRule loadRule = new LoadServiceRule();

            commonResult = organizeLoadRule(loadRule, dataExchangeRule, xmlStep);

            // On failure the result from organizeLoadRule, which already holds the converted
            // validation errors, is returned and the executor never runs.
            if (!commonResult.isSuccess()) return commonResult;

            //设置自定义组件、前处理、后处理
            stepExe.setDoBefore(xmlStep.getDoBefore());
            stepExe.setCustomExport(xmlStep.getCustomComponents());
            stepExe.setDoAfter(xmlStep.getDoAfter());

            //执行Export
            DxcLogHelper.info("执行XML写入组件开始");
            long startMili = System.currentTimeMillis();
            // The executor's result replaces commonResult, so on success the caller sees what
            // loadData returns, not the result built by organizeLoadRule.
            commonResult = stepExe.loadData(loadRule, data, context, path, paramsOfWriteData);
            // The second argument is the elapsed time in milliseconds since startMili.
            DxcLogHelper.info("执行XML写入组件完成", System.currentTimeMillis() - startMili);
        } catch (Exception e) {
            String errorMessage = "XML写入步骤异常-写XML数据异常，异常位置：WriteData";
            DxcLogHelper.error(errorMessage, e);
            // Failures here are not reported through CommonResult; they are wrapped with the
            // write-data error code and thrown, so callers must handle both an error result and an
            // exception.
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return commonResult;
    }

    /**
     * Fills loadRule in place and returns a result that is successful only when the model
     * conversion passes validation.
     */
    private CommonResult organizeLoadRule(LoadServiceRule loadRule, DataImportExportRule dataExchangeRule, XmlOutPutStep xmlStep) {
        CommonResult commonResult = new CommonResult();
        // Only the first model is used; writeData has already made sure the list is non-empty, so
        // index 0 is in range.
        DataExchangeModel model = dataExchangeRule.getModels().get(0);
        loadRule.setRuleId(dataExchangeRule.getId());
        // 获取业务实体类型
        loadRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId()));
        loadRule.setCharacterSet(xmlStep.getCharacter());
        // The file version is always XML, whatever the step settings are.
        loadRule.setFileVersion(FileVersion.XML);
        CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // The conversion's validation outcome is read from ModelConvertSerUtil.validateResult; on
        // failure it is copied into the result and loadRule is left without a service model.
        ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
        if (!validateResult.isSuccess()) {
            commonResult.convertValidateResult(validateResult);
            return commonResult;
        }

        loadRule.setCommonServiceModel(commonServiceModel);
        // Success is set explicitly, because writeData decides whether to continue by calling
        // isSuccess on this result.
        commonResult.setSuccess(true);
        return commonResult;
    }
}
