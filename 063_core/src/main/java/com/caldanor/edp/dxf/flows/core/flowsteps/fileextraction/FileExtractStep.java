/*
 * Reads the import rule from a DataImportContext, finds the first FileExtract step and, if it is a
 * FileInputStep, gets an extract executor from FileExecutorFactory by that step's type. The
 * executor runs with the context's relative path, params and, when present, its parent id, and the
 * CommonResult it returns is stored back on the context. When extraction succeeds and the rule has
 * no data check rules, the extracted data may also be turned into change details. Setup problems
 * store an error result and return, while exceptions are logged and rethrown as
 * DipCommonException.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileextraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.commonstep.ExecuteStrategy;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DataValidateStep;
import com.caldanor.edp.dataie.entity.step.DatabaseInputStep;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.dataconversion.DataConversionActuator;
import com.caldanor.edp.dxc.dataconversion.IDataConversionActuator;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.core.dataImport.DataImportContext;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.FileExecutorFactory;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IExtractExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.AbstractStepExecutor;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 表单数据导入-从文件抽取的步骤
 */
public class FileExtractStep extends AbstractStepExecutor {

    /**
     * Set only when the flow context is a DataImportContext, otherwise null; handle() reads the
     * rule, path, parent id and params from it and writes the result back to it.
     */
    private DataImportContext ImportContext;

    public FileExtractStep(FlowContext context) {
        super(context);
        this.ImportContext = (context instanceof DataImportContext) ? (DataImportContext) context : null;
    }

    @Override
    protected void handle() {

        try {

            // 1.获取抽取类型对应的抽取执行器类
            // 2.执行数据抽取
            // 3.返回抽取结果
            //获取导入导出规则
            DataImportExportRule ieRule = this.ImportContext.getIERule();
            // Each setup check logs, stores an error result with code Import_File_Extract and
            // returns without throwing, so the failure reaches the flow through the context
            // result.
            if (ieRule == null) {
                IEFlowsLogUtil.error("表单数据导入-从文件抽取步骤，获取导入导出规则规则为空");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_File_Extract, ExceptionLevel.Error));
                return;
            }
            //获取抽取步骤
            CommonStep step = null;
            // Only the first step of type FileExtract is used; any later ones are ignored.
            for (CommonStep item : ieRule.getSteps()) {
                if (item.getStepType() == IEStepType.FileExtract) {
                    step = item;
                    break;
                }
            }
            if (step == null) {
                IEFlowsLogUtil.error("表单数据导入-从文件抽取步骤，获取到的文件抽取步骤实体为空");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_File_Extract, ExceptionLevel.Error));
                return;
            }

            if ((step instanceof FileInputStep) == false) {
                IEFlowsLogUtil.error("表单数据导入-从文件抽取步骤，获取文件抽取步骤实体类型不正确");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_File_Extract, ExceptionLevel.Error));
                return;
            }

            //获取数据交换模型
            DataExchangeModel model = ieRule.getModels().get(0);
            // The model is only null-checked here; an empty model list makes get(0) throw, which
            // the catch below wraps.
            if (model == null) {
                IEFlowsLogUtil.error("表单数据导入-从文件抽取步骤，获取数据交换模型为空！");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_File_Extract, ExceptionLevel.Error));
                return;
            }

            IEFlowsLogUtil.debug("执行数据抽取组件");
            //获取抽取执行器类
            IExtractExecutor executor = FileExecutorFactory.ExtractExecutorFactory(((FileInputStep) ((step instanceof FileInputStep) ? step : null)).getType());

            CommonResult result;
            // A non-null, non-empty parent id selects the execute overload that takes it; a null
            // or empty id uses the overload without it.
            if (this.ImportContext.getParentId() != null && !this.ImportContext.getParentId().isEmpty())
                //数据执行抽取
                result = executor.execute(ieRule, this.ImportContext.getRelativePath(), this.ImportContext.getParentId(), this.ImportContext.getParams());
            else
                result = executor.execute(ieRule, this.ImportContext.getRelativePath(), this.ImportContext.getParams());

            // A failed result skips conversion and is stored as returned.
            if (result.isSuccess()) {
                boolean isContainDataCheck = isContainDataCheck(ieRule);
                // When the rule has data check rules, the extraction result is stored without
                // change details.
                if (!isContainDataCheck) {
                    //不包含数据校验规则时，需要转化组织变更集
                    DatabaseInputStep dbStep = (DatabaseInputStep) ieRule.getSteps().stream().filter(t -> t.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
                    // A DataBaseUpdate step in Comp mode with organize change off means the
                    // extracted result is stored as is and no change details are built.
                    if (dbStep != null && dbStep.getExecuteMode() == ExecuteStrategy.Comp && dbStep.isOrganizeChange() == false) {
                        ImportContext.setResult(result);
                        return;
                    }

                    //判断数据导入类型是表单导入还是同步
                    boolean isImportForm = isImportForm(ieRule);

                    IEFlowsLogUtil.debug("调用数据转换组件，组织变更集");
                    IDataConversionActuator dataConversionActuator = new DataConversionActuator();
                    // The conversion gets the extracted data plus the form-or-sync flag, parent
                    // id, extract step and params.
                    CommonResult commonResult = dataConversionActuator.dataToChangeDetail(ieRule, result.getExecutedData(), isImportForm, this.ImportContext.getParentId(), step, this.ImportContext.getParams());
                    // Only the change details and their id list are copied onto the extraction
                    // result, so its executed data and success state stay as the executor set
                    // them.
                    result.setChangeDetails(commonResult.getChangeDetails());
                    result.setChangeDetailIdList(commonResult.getChangeDetailIdList());
                }
            }
            // Also reached when extraction failed or data check rules exist, in which case the
            // result carries no change details.
            this.ImportContext.setResult(result);
        } catch (Exception ex) {
            String err = String.format("表单数据导入-文件抽取步骤执行异常");
            IEFlowsLogUtil.error(err, ex);
            // Any exception from the executor, the conversion or the rule accessors is logged and
            // rethrown with code Import_File_Extract.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.Import_File_Extract, new String[]{"表单数据导入-文件抽取步骤执行异常"}, ex, ExceptionLevel.Error, false);
        }
    }

    /**
     * True unless some step is DataBaseUpdate, which selects sync rather than form import; for
     * example steps [FileExtract, DataCheck] give true, [FileExtract, DataBaseUpdate] give false,
     * and an empty step list gives true.
     */
    private static boolean isImportForm(DataImportExportRule ieRule) {
        boolean isImportForm = true;
        for (CommonStep item : ieRule.getSteps()) {
            if (item.getStepType() == IEStepType.DataBaseUpdate) {
                isImportForm = false;
                break;
            }
        }
        return isImportForm;
    }

    /**
     * Uses only the first DataCheck step and casts it to DataValidateStep; the result is true only
     * when its check rules are non-null with at least one entry, and false when there is no
     * DataCheck step.
     */
    private static boolean isContainDataCheck(DataImportExportRule ieRule) {
        boolean isContainDataCheck = false;

        CommonStep step = null;
        for (CommonStep item : ieRule.getSteps()) {
            if (item.getStepType() == IEStepType.DataCheck) {
                step = item;
                break;
            }
        }
        if (step == null)
            return isContainDataCheck;

        DataValidateStep checkStep = (DataValidateStep) step;
        if (checkStep.getCheckRules() != null && checkStep.getCheckRules().size() > 0)
            isContainDataCheck = true;

        return isContainDataCheck;
    }
}
