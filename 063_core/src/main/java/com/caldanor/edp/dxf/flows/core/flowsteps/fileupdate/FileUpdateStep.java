/*
 * Writes export data to a file as a step of a data export flow, taking the rule from a
 * DataExportContext and finding the first FileUpdate step, which must be a FileOutputStep. An
 * update executor is chosen from FileExecutorFactory by that step's type and receives the executed
 * data already held in the context's result, together with the relative path and params. The
 * executor's CommonResult then replaces the context result. Setup problems store an error result
 * and return; exceptions are logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileupdate;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.core.dataExport.DataExportContext;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.FileExecutorFactory;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IUpdateExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.AbstractStepExecutor;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 表单数据导出到文件的步骤
 */
public class FileUpdateStep extends AbstractStepExecutor {

    /**
     * Set only when the flow context is a DataExportContext, otherwise null; handle() both reads
     * its input data from and writes its output result to it.
     */
    private DataExportContext ExportContext;

    public FileUpdateStep(FlowContext context) {
        super(context);
        this.ExportContext = (context instanceof DataExportContext) ? (DataExportContext) context : null;
    }

    @Override
    protected void handle() {

        try {
            IEFlowsLogUtil.debug("表单数据导出-导出到文件步骤开始");
            //获取导入导出规则
            DataImportExportRule ieRule = this.ExportContext.getIERule();
            // Each setup check logs, stores an error result with code Export_File_UpDate and
            // returns without throwing, leaving the failure in the context result.
            if (ieRule == null) {
                IEFlowsLogUtil.error("表单数据导出-导出到文件步骤，获取导入导出规则为空");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Export_File_UpDate, ExceptionLevel.Error));
                return;
            }
            //获取文件更新步骤
            CommonStep step = null;
            // Only the first step of type FileUpdate is used; any later ones are ignored.
            for (CommonStep item : ieRule.getSteps()) {
                if (item.getStepType() == IEStepType.FileUpdate) {
                    step = item;
                    break;
                }
            }
            if (step == null) {
                IEFlowsLogUtil.error("表单数据导出-导出到文件步骤，获取文件更新步骤实体为空");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Export_File_UpDate, ExceptionLevel.Error));
                return;
            }

            if ((step instanceof FileOutputStep) == false) {
                IEFlowsLogUtil.error("表单数据导出-导出到文件步骤，获取文件更新步骤实体类型不正确");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Export_File_UpDate, ExceptionLevel.Error));
                return;
            }

            //获取数据交换模型
            DataExchangeModel model = ieRule.getModels().get(0);
            // The model is only null-checked here; an empty model list makes get(0) throw, which
            // the catch below wraps.
            if (model == null) {
                IEFlowsLogUtil.error("表单数据导出-导出到文件步骤，获取数据交换模型为空！");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Export_File_UpDate, ExceptionLevel.Error));
                return;
            }
            //获取数据更新执行器类
            IUpdateExecutor executor = FileExecutorFactory.UpdateExecutorFactory(((FileOutputStep) (step) instanceof FileOutputStep ? (FileOutputStep) step : null).getType());
            //数据执行更新
            CommonResult result = executor.execute(ieRule, this.ExportContext.getResult().getExecutedData(), this.ExportContext.getRelativePath(), this.ExportContext.getParams());
            // The executor's input came from the context result, so a result with executed data
            // must already be stored by an earlier step; that result is replaced here.
            this.ExportContext.setResult(result);
            IEFlowsLogUtil.debug("表单数据导出-导出到文件步骤结束");
        } catch (Exception e) {
            String err = String.format("表单数据导出-导出到文件步骤执行异常");
            IEFlowsLogUtil.error(err, e);
            // Any exception from the executor or the context accessors is logged and rethrown with
            // code Export_File_UpDate.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.Export_File_UpDate, new String[]{"表单数据导出-导出到文件步骤执行异常"}, e, ExceptionLevel.Error, false);
        }
    }
}
