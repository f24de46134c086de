/*
 * Reads export data from the database for an import/export rule. readData first checks that the
 * rule, its models and a database-extraction step are present. It then builds a DBExtractionRule
 * from the first model and the filter, and hands it to a new DBExtractExecutor through getData,
 * with a context that carries the caller's params. The step's before/after hooks and custom
 * components are copied onto the executor and the context before any data is fetched. Missing
 * input is reported as an Error entry in the returned CommonResult, while an exception thrown
 * along the way is logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.database.extraction;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DatabaseOutputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.database.extraction.controller.DBExtractExecutor;
import com.caldanor.edp.dxc.entity.ie.common.CommonContext;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.extraction.DBExtractionRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.spi.extraction.AbstractDBExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class DBReadSrv implements IDBReadSrv {
    public CommonContext commonContext = null;

    /**
     * 从数据库读取数据，调用spi层的扩展方法获取数据
     */
    @Override
    public CommonResult readData(DataImportExportRule rule, EntityFilter filter, Map<String, Object> params) {
        // Each early check below returns a fresh result that carries one Error entry with its own
        // exception code. Callers therefore tell these cases apart by that code, not by catching
        // an exception.
        CommonResult commonResult = new CommonResult();
        String errorMessage = "";
        try {
            if(rule == null){
                errorMessage = "DataBaseExtraction，传入的表单导出实体为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_DB_EntityEmpty);
                return commonResult;
            }
            if (rule.getModels() == null || rule.getModels().isEmpty()) {
                errorMessage = "DataBaseExtraction，传入的表单导出模型为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_DB_ModelEmpty);
                return commonResult;
            }
            // Any step of type DataBaseExtract is accepted, and when several exist findAny does
            // not say which one is chosen. A null step list throws here and ends up in the catch
            // block below.
            CommonStep dStep = rule.getSteps().stream().filter(x -> x.getStepType() == IEStepType.DataBaseExtract).findAny().orElse(null);
            if (dStep == null) {
                errorMessage = "DataBaseExtraction，导出元数据获取步骤实体为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_DB_StepEmpty);
                return commonResult;
            }
            // A step typed DataBaseExtract can still be another class, so without this check the
            // cast below would throw ClassCastException.
            if(!(dStep instanceof DatabaseOutputStep)){
                errorMessage = "DataBaseExtraction，从元数据获取到的抽取步骤实体不是数据库抽取步骤！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Export_DB_NotDBStep);
                return commonResult;
            }
            DatabaseOutputStep dbStep = ((DatabaseOutputStep) dStep);
            // A new executor is made per call, so the before/after hooks set on it belong to this
            // read only.
            AbstractDBExtractionExecutor executor = new DBExtractExecutor();
            executor.setDoBefore(dbStep.getDoBefore());
            executor.setDoAfter(dbStep.getDoAfter());
            DBExtractionRule dbExtractionRule = new DBExtractionRule();
            // This replaces commonResult. On failure the conversion's validation outcome is
            // returned as it is, and no data is read.
            commonResult = organizeDbExtractionRule(dbExtractionRule, rule, filter);
            if(!commonResult.isSuccess()){
                return commonResult;
            }
            ExtractionContext context = new ExtractionContext();
            context.setParams(params);

            //获取该步骤对应的自定义构件
            if (dbStep.getCustomComponents() != null && dbStep.getCustomComponents().size() > 0) {
                context.setComponentExecute(true);
                context.setCustomComponents(dbStep.getCustomComponents());
            }
            commonResult = executor.getData(dbExtractionRule, context);

        } catch (Exception e) {
            // Failures from the checks above and from the executor all land here and are wrapped
            // with the Export_DB_DBReadError code instead of being added to the result.
            errorMessage = "数据库抽取步骤异常-数据库读取异常，异常位置：（DataBaseExtraction）DBReadSrv";
            DxcLogHelper.error(errorMessage, e);

            throw new DipCommonException(ExceptionCodeDefineUtil.Export_DB_DBReadError, errorMessage, e, ExceptionLevel.Error);
        }
        return commonResult;
    }

    /**
     * 组织数据抽取参数模型 DBExtractionRule
     */
    private CommonResult organizeDbExtractionRule(DBExtractionRule dbExtractionRule, DataImportExportRule rule, EntityFilter filter) {
        // Only the first export model is used, and any further models are ignored. readData has
        // already rejected a null or empty model list, so get(0) cannot fail on that path.
        CommonResult commonResult = new CommonResult();
        //转换目标模型，取第一个导出模型
        DataExchangeModel model = rule.getModels().get(0);
        // The BE type is looked up from the first model's source metadata id, and it later becomes
        // the config id given to custom components.
        dbExtractionRule.setBeType(MetaDataUtil.getBeTypeByMetadataId((model).getSource().getSourceMetadataId()));
        dbExtractionRule.setFilter(filter);
        CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // The check is read only after the conversion has run. A failing outcome is copied into
        // the returned result, and the service model is then never set on the rule.
        ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
        if(!validateResult.isSuccess()){
            commonResult.convertValidateResult(validateResult);
            return commonResult;
        }
        dbExtractionRule.setCommonServiceModel(commonServiceModel);
        commonResult.setSuccess(true);
        return commonResult;
    }
}
