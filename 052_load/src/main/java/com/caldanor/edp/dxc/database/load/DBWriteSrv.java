/*
 * Writes imported data to the database for a data import/export rule, taking either a list of
 * change details or a whole data set. Both public methods run the same checks on the rule, its
 * models and the input, and report each failure as an error in the returned CommonResult rather
 * than throwing. They then pick the database-update step, build a LoadContext from the request
 * body and the step's execute mode, and use organizeDbLoadRule to build a DBLoadRule from the
 * first model. A new DBLoadExecutor then does the actual load, and any exception thrown along the
 * way is logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.database.load;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.commonstep.ExecuteStrategy;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DatabaseInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.database.load.controller.DBLoadExecutor;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.common.CommonContext;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.load.DBLoadRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.spi.load.AbstractDBLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.List;

public class DBWriteSrv implements IDBWriteSrv {

    public CommonContext commonContext = null;


    /**
     * Loads change details into the database. The checks run in a fixed order: rule, then models,
     * then details, then step. The first failing check logs its message, adds it with its own
     * exception code and returns at once, so each result carries at most one validation error.
     */
    @Override
    public CommonResult writeDataByChangeDetail(DataImportExportRule rule, List<ModifyChangeDetail> details, String body) {
        CommonResult commonResult = new CommonResult();
        String errorMessage = "";
        try {

            if (rule == null) {
                errorMessage = "数据库更新构件DataBaseLoad，传入的导入规则实体为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_EntityNull);
                return commonResult;
            }

            if (rule.getModels() == null || rule.getModels().isEmpty()) {
                errorMessage = "数据库更新构件DataBaseLoad，传入的表单导入模型为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_ModelNull);
                return commonResult;
            }

            // An empty list is rejected the same way as null, with the DataNull code.
            if (details == null || details.size() <= 0) {
                errorMessage = "数据库更新构件DataBaseLoad，传入的数据为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_DataNull);
                return commonResult;
            }

            // If the steps list is null, this throws and ends in the catch below; findAny may
            // return any of several matching steps.
            CommonStep dStep = rule.getSteps().stream().filter(s -> s.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
            if (dStep == null) {
                errorMessage = "数据更新构件，获取到的步骤实体为空";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_StepNull);
                return commonResult;
            }

            // A step can report the DataBaseUpdate type without being a DatabaseInputStep; that
            // case gets its own StepTypeError code instead of a ClassCastException.
            if (!(dStep instanceof DatabaseInputStep)) {
                errorMessage = "数据更新构件，获取到的步骤实体不是有效的数据库更新步骤实体";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_StepTypeError);
                return commonResult;
            }

            DatabaseInputStep dbStep = (DatabaseInputStep) dStep;

            LoadContext context = new LoadContext();
            // A null body is passed on as an empty string, so the executor gets a non-null body
            // whether or not the request had one.
            if (body == null) {
                context.setBody("");
            } else {
                context.setBody(body);
            }
            // Only the Comp strategy turns on component execution and hands over the step's custom
            // components; with any other strategy the context keeps its defaults.
            if (dbStep.getExecuteMode() == ExecuteStrategy.Comp) {
                context.setComponentExecute(true);
                context.setCustomComponents(dbStep.getCustomComponents());
            }


            AbstractDBLoadExecutor stepExe = new DBLoadExecutor();
            // The before and after hooks of the step are passed to the executor.
            stepExe.setDoBefore(dbStep.getDoBefore());
            stepExe.setDoAfter(dbStep.getDoAfter());

            DBLoadRule loadRule = new DBLoadRule();
            // The result from organizeDbLoadRule replaces the earlier one; if model conversion
            // failed, the converted validation errors go back to the caller and nothing is loaded.
            commonResult = organizeDbLoadRule(loadRule, rule);
            if (!commonResult.isSuccess()) {
                return commonResult;
            }

            // When loading runs, the executor's result is what the method returns.
            commonResult = stepExe.loadData(loadRule, context, details);

        } catch (Exception e) {
            // Unlike the checks above, an unexpected failure is not put in the result but thrown,
            // with the WriteData_Error code and the cause attached.
            errorMessage = "数据库导入，写入数据到数据库异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_WriteData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return commonResult;
    }

    /**
     * Same flow as writeDataByChangeDetail, but loads a DxcCommonData set through the executor's
     * data-set overload.
     */
    @Override
    public CommonResult writeData(DataImportExportRule rule, DxcCommonData data, String body, EntityFilter filter) {
        CommonResult commonResult = new CommonResult();
        String errorMessage = "";
        try {

            if (rule == null) {
                errorMessage = "数据库更新构件DataBaseLoad，传入的导入规则实体为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_EntityNull);
                return commonResult;
            }

            if (rule.getModels() == null || rule.getModels().isEmpty()) {
                errorMessage = "数据库更新构件DataBaseLoad，传入的表单导入模型为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_ModelNull);
                return commonResult;
            }

            // Only a missing data object or a null data set is rejected; the data set's contents
            // are not checked here, so an empty set still goes on to loading.
            if (data == null || data.getDataSet() == null) {
                errorMessage = "数据库更新构件DataBaseLoad，传入的数据为空！";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_DataNull);
                return commonResult;
            }

            CommonStep dStep = rule.getSteps().stream().filter(s -> s.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
            if (dStep == null) {
                errorMessage = "数据更新构件，获取到的步骤实体为空";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_StepNull);
                return commonResult;
            }

            if (!(dStep instanceof DatabaseInputStep)) {
                errorMessage = "数据更新构件，获取到的步骤实体不是有效的数据库更新步骤实体";
                DxcLogHelper.error(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_StepTypeError);
                return commonResult;
            }

            DatabaseInputStep dbStep = (DatabaseInputStep) dStep;

            LoadContext context = new LoadContext();

            if (body == null) {
                context.setBody("");
            } else {
                context.setBody(body);
            }
            if (dbStep.getExecuteMode() == ExecuteStrategy.Comp) {
                context.setComponentExecute(true);
                context.setCustomComponents(dbStep.getCustomComponents());
            }


            // The before and after hooks of the step are passed to the executor, as in writeDataByChangeDetail.
            AbstractDBLoadExecutor stepExe = new DBLoadExecutor();
            stepExe.setDoBefore(dbStep.getDoBefore());
            stepExe.setDoAfter(dbStep.getDoAfter());

            DBLoadRule loadRule = new DBLoadRule();
            commonResult = organizeDbLoadRule(loadRule, rule);
            if (!commonResult.isSuccess()) {
                return commonResult;
            }
            // The same executor, built with the same hooks and context, is used with the data set
            // instead of a list of change details.
            commonResult = stepExe.loadData(loadRule, context, data);

        } catch (Exception e) {
            errorMessage = "数据库导入，写入数据到数据库异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_WriteData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return commonResult;
    }

    /**
     * Fills loadRule in place and returns a result that tells the caller whether it may go on.
     * Only the first model in the rule is used; the callers have already made sure the list is not
     * empty.
     */
    private CommonResult organizeDbLoadRule(DBLoadRule loadRule, DataImportExportRule rule) {
        CommonResult commonResult = new CommonResult();

        /**组装数据库写入所需的规则参数*/
        DataExchangeModel model = rule.getModels().get(0);
        // The BE type comes from the metadata id of the first model's source and is set before
        // conversion, so it is on loadRule even when conversion fails.
        loadRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId()));
        CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);

        /**模型转换时若发生异常，可通过校验结果判断出来*/
        ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
        // The validation result must be read after exchangeModel2DxcCommonModel has run, since
        // that is where it comes from; a failure is copied into the returned result.
        if (!validateResult.isSuccess()) {
            commonResult.convertValidateResult(validateResult);
            return commonResult;
        }

        // The service model is attached only when conversion succeeded, and success is then marked
        // explicitly so the callers' isSuccess check lets loading go on.
        loadRule.setCommonServiceModel(commonServiceModel);
        commonResult.setSuccess(true);
        return commonResult;
    }
}
