/*
 * An export flow step that reads business data from the database for the rule held in the export
 * context and stores it as the context's result. handle checks, in order, that the rule exists,
 * that it has a DataBaseExtract step, that this step is a DatabaseOutputStep and that the first
 * model is non-null. Each failed check stores an Export_DB_Extract error result and returns
 * without reading. Reading goes through an IDBReadSrv, which defaults to a new DBReadSrv and can
 * be swapped through the setter.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.databaseextract;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DatabaseOutputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.database.extraction.DBReadSrv;
import com.caldanor.edp.dxc.database.extraction.IDBReadSrv;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.core.dataExport.DataExportContext;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.AbstractStepExecutor;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 数据库抽取步骤
 *
 */
public class DataBaseExtractStep extends AbstractStepExecutor {

    /**
     * Null when the step is built with a context that is not a DataExportContext. handle then
     * throws a NullPointerException on first use, which its catch wraps as Export_DB_Extract.
     */
    private DataExportContext ExportContext ;

    private IDBReadSrv idbReadSrv = new DBReadSrv() ;

    /**
     * Replaces the default reader; only calls made before handle runs affect the read.
     */
    public void setIdbReadSrv(IDBReadSrv idbReadSrv) {
        this.idbReadSrv = idbReadSrv;
    }

    public DataBaseExtractStep(FlowContext context)  {
        super(context);
        ExportContext = context instanceof DataExportContext ? (DataExportContext) context : null;
    }
    @Override
    protected void handle() {
        try {
            IEFlowsLogUtil.debug("表单数据导出-数据库抽取步骤开始");
            DataImportExportRule ieRule = ExportContext.getIERule();
            if (ieRule == null) {
                IEFlowsLogUtil.error("表单数据导出-数据库抽取步骤，获取到数据库抽取规则为空！");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Export_DB_Extract, ExceptionLevel.Error));
                return;
            }

            CommonStep step = null;
            // The first DataBaseExtract step in list order is used, and any later ones are
            // ignored.
            for (CommonStep item : ieRule.getSteps()) {
                if (item.getStepType() == IEStepType.DataBaseExtract) {
                    step = item;
                    break;
                }
            }
            if (step == null) {
                IEFlowsLogUtil.error("表单数据导出-数据库抽取步骤，获取到的文件抽取步骤实体为空！");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Export_DB_Extract, ExceptionLevel.Error));
                return;
            }
            if (!(step instanceof DatabaseOutputStep)) {
                IEFlowsLogUtil.error("表单数据导出-数据库抽取步骤，获取文件抽取步骤实体类型不正确！");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Export_DB_Extract, ExceptionLevel.Error));
                return;
            }
            // Only the first model is checked. An empty model list makes get(0) throw, which is
            // reported through the catch rather than the null branch.
            DataExchangeModel model = ieRule.getModels().get(0);
            if (model == null) {
                IEFlowsLogUtil.error("表单数据导出-数据库抽取步骤，获取数据交换模型为空！");
                ExportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Export_DB_Extract, ExceptionLevel.Error));
                return;
            }

            // 业务数据抽取
            CommonResult result = idbReadSrv.readData(ieRule, ExportContext.getFilter(), ExportContext.getParams());
            // The whole rule plus the context's filter and params go to the reader, and whatever
            // it returns replaces the context result without further inspection.
            ExportContext.setResult(result);
        } catch (Exception ex) {
            String err = String.format("表单数据导出-数据库抽取步骤执行异常");
            IEFlowsLogUtil.error(err, ex);
            // The fixed message is passed as the argument and the caught exception as the cause,
            // so the detail of the failure is held in the cause.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Export_DB_Extract, new String[]{err},
                    ex, ExceptionLevel.Error, false);
        }
    }
}
