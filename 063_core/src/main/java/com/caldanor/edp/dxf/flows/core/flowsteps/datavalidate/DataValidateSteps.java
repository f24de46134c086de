/*
 * Validates imported data with the rules of the rule's DataCheck step and keeps every per-rule
 * result that holds exceptions in the context's validate result list. If failures call for a stop,
 * it cancels the flow. Otherwise, unless the DataBaseUpdate step is in Comp mode without organize
 * change, it converts the validated data into change details on the context result, which
 * DataBaseUpdateStep later writes. Validation and conversion happen only when rules exist and
 * executed data from an earlier step is present. In every other case the method returns without
 * converting.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.datavalidate;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.commonstep.ExecuteStrategy;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DataValidateStep;
import com.caldanor.edp.dataie.entity.step.DatabaseInputStep;
import com.caldanor.edp.dataie.entity.step.ValidateStrategy;
import com.caldanor.edp.dataie.entity.validaterule.CustomValidateRule;
import com.caldanor.edp.dataie.entity.validaterule.ValidateRule;
import com.caldanor.edp.datavalidate.DataValidateHelper;
import com.caldanor.edp.datavalidate.IDataValidateSrv;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.dataconversion.DataConversionActuator;
import com.caldanor.edp.dxc.dataconversion.IDataConversionActuator;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.core.dataImport.DataImportContext;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.AbstractStepExecutor;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;
import com.caldanor.edp.dxf.flows.spi.iefows.ResultType;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;

public class DataValidateSteps extends AbstractStepExecutor {

    /**
     * Null when the context is not a DataImportContext; handle() reads it without a check.
     */
    private DataImportContext ImportContext;

    public DataValidateSteps(FlowContext context){
        super(context);
        ImportContext =  context instanceof DataImportContext ? (DataImportContext) context : null;
    }

    @Override
    protected void handle() {

        //模型和规则解析
        DataImportExportRule ieRule = ImportContext.getIERule();

        //规则中取得校验步骤
        CommonStep step = null;
        // Only the first DataCheck step is used.
        for(CommonStep item : ieRule.getSteps()) {
            if (item.getStepType() == IEStepType.DataCheck) {
                step = item;
                break;
            }
        }
        //对步骤的非空判断
        if (step == null) {
            IEFlowsLogUtil.error("未获取到校验步骤");
            ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),ExceptionLevel.Error));
            return;
        }

        //获取模型
        DataExchangeModel model = null;
        // Only the first model is read; an empty list throws instead of reaching the null check.
        model = ieRule.getModels().get(0);
        if(model == null) {
            IEFlowsLogUtil.error("校验步骤，获取到的模型为空！");
            ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),ExceptionLevel.Error));
            return;
        }

        //判断是否为数据校验实体步骤
        if(!(step instanceof DataValidateStep)){
            IEFlowsLogUtil.error("该步骤不是数据校验步骤");
            ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),ExceptionLevel.Error));
            return;
        }

        //初始化校验详情
        CommonResult result = null;
        //非空，唯一，长度及自定义校验
        DataValidateStep dvStep = step instanceof DataValidateStep ? (DataValidateStep) step : null;
        //获取数据
        DxcCommonData data = null;
        // Executed data comes from an earlier step. When it is null, no rule runs, nothing is
        // converted and the context result stays as it was.
        if (ImportContext.getResult().getExecutedData() != null) {
            data = ImportContext.getResult().getExecutedData();
        }
        //无校验规则，直接返回
        if (dvStep.getCheckRules() == null || dvStep.getCheckRules().isEmpty()) {
            // With no rules, the existing result is only marked successful and no change details
            // are built on this path.
            ImportContext.getResult().setSuccess(true);
        }
        else {
            if (data != null) {
                List<ValidateRule> validateRules = dvStep.getCheckRules();
                if (validateRules != null && validateRules.size() > 0) {
                    IDataValidateSrv dataValidateSrv = null;
                    // One list holds every failing rule result; it is set on the context again
                    // after each failure, so the context sees all of them.
                    ArrayList<CommonResult> vResult = new ArrayList<CommonResult>();
                    //遍历校验规则
                    for (ValidateRule validate : validateRules) {
                        // Each rule type picks a validator by name and runs it on the same data
                        // with the step's ValidateStrategy; each validator leaves out the rows it
                        // rejects, so the data converted below has passed them all.
                        switch (validate.getValidateType()) {
                            case EmptyValidate:
                                dataValidateSrv = DataValidateHelper.getValidateEntity("DataEmptyValidate");
                                result = dataValidateSrv.dataValidate(ieRule, data, dvStep.getValidateStrategy());
                                break;
                            case UniqueValidate:
                                dataValidateSrv = DataValidateHelper.getValidateEntity("DataUniqueValidate");
                                result = dataValidateSrv.dataValidate(ieRule, data, dvStep.getValidateStrategy());
                                break;
                            case LengthValidate:
                                dataValidateSrv = DataValidateHelper.getValidateEntity("DataLengthValidate");
                                result = dataValidateSrv.dataValidate(ieRule, data, dvStep.getValidateStrategy());
                                break;
                            case CustomValidate:
                                // The rule must be a CustomValidateRule to supply the service
                                // components the custom validator calls; the flow's params are
                                // passed along.
                                CustomValidateRule custom = (validate instanceof CustomValidateRule) ? (CustomValidateRule) validate : null;
                                List<ServiceComponent> components = custom.getValidateComponents();
                                dataValidateSrv = DataValidateHelper.getValidateEntity("DataCustomValidate");
                                //开始自定义校验
                                result = dataValidateSrv.dataValidateByComponent(ieRule, data, components, dvStep.getValidateStrategy(),ImportContext.getParams());
                                break;
                            default:
                                break;
                        }
                        //校验出异常时，记录校验结果
                        if (result.getExceptionList() != null && result.getExceptionList().size() > 0) {
                            vResult.add(result);
                            ImportContext.setValidateResult(vResult);
                        }
                    }
                    //失败中断不继续执行
                    if (needValidateBreak(dvStep,data)) {
                        // Clears the inherited Continue flag and marks the flow Cancel, so no
                        // change details are built.
                        Continue = false;
                        ImportContext.setResultType(ResultType.Cancel);
                        return;
                    }
                    DatabaseInputStep dbStep = (DatabaseInputStep)ieRule.getSteps()
                            .stream()
                            .filter(t -> t.getStepType() == IEStepType.DataBaseUpdate)
                            .findAny()
                            .orElse(null);
                    // 全量模式且非组织调整时不转换变更集，由数据库导入步骤直接写入校验后的数据
                    if (dbStep != null
                            && dbStep.getExecuteMode() == ExecuteStrategy.Comp
                            && dbStep.isOrganizeChange()== false){
                        // Hands over the last rule's result; in this mode DataBaseUpdateStep reads
                        // the executed data from it instead of change details.
                        ImportContext.setResult(result);
                        return;
                    }


                    //判断是表单导入还是表单格式数据恢复
                    boolean isImportForm = isImportForm(ieRule);

                    //变更集转换器
                    IDataConversionActuator dataConversionActuator = new DataConversionActuator();
                    try {
                        // The first FileExtract step, or null if there is none, is passed to the
                        // converter along with the parent id and params.
                        CommonStep cStep = ieRule.getSteps().stream().filter(sp->sp.getStepType()==IEStepType.FileExtract).findAny().orElse(null);
                        CommonResult commonResult = dataConversionActuator.dataToChangeDetail(ieRule, data,isImportForm, ImportContext.getParentId(), cStep, ImportContext.getParams());
                        // The details are copied onto the existing context result rather than
                        // replacing it; DataBaseUpdateStep reads them in its non-Comp branch.
                        ImportContext.getResult().setChangeDetails(commonResult.getChangeDetails());
                        ImportContext.getResult().setChangeDetailIdList(commonResult.getChangeDetailIdList());
                    }catch (Exception e){
                        IEFlowsLogUtil.error("校验后转换变更集错误",e);
                        // An error result is recorded and the original exception is rethrown, so
                        // the flow sees both.
                        ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),ExceptionLevel.Error));
                        throw e;
                    }
                }
            }
        }
    }

    /**
     *  校验是否中断
     */
    private boolean needValidateBreak(DataValidateStep dvStep, DxcCommonData data){
        // With no recorded failures the flow never breaks, whatever the strategy.
        if(ImportContext.getValidateResult() == null || ImportContext.getValidateResult().isEmpty()){
            return false;
        }
        // With failures recorded, the flow breaks under BreakValidate or when no rows are left.
        // For example, under another strategy, one failing rule plus an empty data set returns
        // true, while a non-empty data set returns false.
        return dvStep.getValidateStrategy() == ValidateStrategy.BreakValidate || data.getDataSet() == null || data.getDataSet().isEmpty();
    }

    private static boolean isImportForm(DataImportExportRule ieRule) {
        // True only when no step has type DataBaseUpdate.
        boolean isImportForm = true;
        for (CommonStep item : ieRule.getSteps()) {
            if (item.getStepType() == IEStepType.DataBaseUpdate) {
                isImportForm = false;
                break;
            }
        }
        return isImportForm;
    }

}
