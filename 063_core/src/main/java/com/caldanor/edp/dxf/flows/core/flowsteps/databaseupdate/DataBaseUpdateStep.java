/*
 * Runs the database write stage of a form data import. It reads the import rule from the flow
 * context, finds the DataBaseUpdate step and the first model, and passes data that earlier steps
 * left on the context result to an IDBWriteSrv. The service's result then replaces the context
 * result. A missing rule, step or model ends the stage with an error result. Any exception is
 * logged and rethrown as DipCommonException. Which data is passed depends on the step's execute
 * mode, the same test DataValidateSteps uses to decide whether to build change details.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.databaseupdate;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.commonstep.ExecuteStrategy;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DatabaseInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.database.load.DBWriteSrv;
import com.caldanor.edp.dxc.database.load.IDBWriteSrv;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.core.dataImport.DataImportContext;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.AbstractStepExecutor;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.List;

public class DataBaseUpdateStep extends AbstractStepExecutor {

    /**
     * Null when the context is not a DataImportContext; handle() reads it inside the try block.
     */
    private DataImportContext ImportContext;

    public DataBaseUpdateStep(FlowContext context) {
        super(context);
        ImportContext = context instanceof DataImportContext ? (DataImportContext) context : null;
    }

    /**
     * Defaults to DBWriteSrv; the setter swaps in another IDBWriteSrv, and it must be called
     * before handle() to take effect.
     */
    private IDBWriteSrv idbWriteSrv =  new DBWriteSrv();

    public void setIdbWriteSrv(IDBWriteSrv idbWriteSrv) {
        this.idbWriteSrv = idbWriteSrv;
    }

    @Override
    protected void handle() {
        try{
            IEFlowsLogUtil.debug("表单数据导入-数据库导入步骤开始");

            DataImportExportRule ieRule = ImportContext.getIERule();
            if(ieRule == null){
                ImportContext.setResult(FlowsUtil.convertResult("表单数据导入-数据库导入步骤，数据导入规则为空",ExceptionCodeHelper.Import_DB_UpDate, ExceptionLevel.Error));
                return;
            }
            CommonStep step = null;
            // Only the first DataBaseUpdate step counts; later ones are ignored.
            for(CommonStep item: ieRule.getSteps()){
                if(item.getStepType() == IEStepType.DataBaseUpdate){
                    step = item;
                    break;
                }
            }
            if(step == null){
                IEFlowsLogUtil.error("从表单数据导入导出元数据获取数据库导入步骤实体为空");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),ExceptionCodeHelper.Import_DB_UpDate, ExceptionLevel.Error));
                return;
            }
            //判断是否为数据库导入实体步骤
            if(!(step instanceof DatabaseInputStep)){
                IEFlowsLogUtil.error("从表单数据导入导出元数据获取的更新步骤不是数据库导入步骤");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),ExceptionCodeHelper.Import_DB_UpDate,ExceptionLevel.Error));
                return;
            }

            //数据库更新
            DatabaseInputStep dbStep = step instanceof DatabaseInputStep? (DatabaseInputStep)step : null;
            // The model is only null-checked here; an empty model list throws, and the catch block
            // wraps the exception.
            DataExchangeModel model = ieRule.getModels().get(0);
            if(model == null) {
                IEFlowsLogUtil.error("获取模型为空");
                ImportContext.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionLevel.Error));
                return;
            }

            CommonResult result;
            // Comp mode without organize change writes the whole executed data set, with form
            // content and filter. For example, Comp with isOrganizeChange() true takes the else
            // branch and writes the change details that DataValidateSteps stored on the context
            // result.
            if(dbStep.getExecuteMode() == ExecuteStrategy.Comp && !dbStep.isOrganizeChange()){
                DxcCommonData data = ImportContext.getResult().getExecutedData();
                result = idbWriteSrv.writeData(ieRule, data,ImportContext.getFormContent(),ImportContext.getFilter());
            } else {
                List<ModifyChangeDetail> data = ImportContext.getResult().getChangeDetails();
                result = idbWriteSrv.writeDataByChangeDetail(ieRule, data,ImportContext.getFormContent());
            }
            // The write service's result replaces the earlier context result, so later steps see
            // the write outcome.
            ImportContext.setResult(result);
        }catch (Exception e){
            String err = String.format("表单数据导入-数据库导入步骤执行异常");
            IEFlowsLogUtil.error(err,e);
            // The early returns above report errors through the context result, but exceptions
            // leave this step as DipCommonException with the Import_DB_UpDate code.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.Import_DB_UpDate, new String[]{err}, e, ExceptionLevel.Error, false);
        }

    }
}
