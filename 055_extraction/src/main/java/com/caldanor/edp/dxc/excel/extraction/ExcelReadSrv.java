/*
 * Runs an Excel data extraction for an import rule. readData checks the rule, picks its
 * FileExtract step, builds an extraction rule through RuleGenerator and hands it to an
 * ExcelExtractionExecutor, returning that executor's CommonResult. Validation failures come back
 * as errors inside the result, while any exception is logged and rethrown as a DipCommonException.
 * readDataByParentId stores a parent ID in the instance field parentId for the length of one
 * readData call and clears it afterwards, so the extraction context carries a parent ID only on
 * that path; a direct readData call passes null.
 */
package com.caldanor.edp.dxc.excel.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.excel.extraction.common.RuleGenerator;
import com.caldanor.edp.dxc.excel.extraction.controller.ExcelExtractionExecutor;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class ExcelReadSrv implements IExcelReadSrv {

    /**
     * Read by readData into the extraction context; it is non-null only between the assignment and
     * the finally-clear in readDataByParentId.
     */
    private String parentId = null;

    @Override
    public CommonResult readData(DataImportExportRule rule, String relativePath, Map<String, Object> params) {
        CommonResult commonResult=new CommonResult();

        try {
            //参数校验
            //检验传入实体(非空)
            if(rule==null){
                commonResult.addException2ExceptionList("传入的表单导入导出实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_EntityEmpty);
                return commonResult;
            }
            //校验模型(非空)
            if(rule.getModels()==null||rule.getModels().isEmpty()){
                commonResult.addException2ExceptionList("Excel抽取，获取数据交换模型为空！", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_ModelNull);
                return commonResult;
            }

            ExtractionContext extractionContext=new ExtractionContext();
            extractionContext.setParentId(parentId);
            // The rule counts as a form import only when it has no DataBaseUpdate step; with such
            // a step present, importForm is false. A null step list throws a NullPointerException
            // at stream(), which the catch below wraps.
            IEStepType notImportForm=IEStepType.DataBaseUpdate;
            CommonStep dbStep=rule.getSteps().stream().filter(step->step.getStepType()==notImportForm).findAny().orElse(null);
            if (dbStep==null){
                extractionContext.setImportForm(true);
            }
            else {
                extractionContext.setImportForm(false);
            }

            AbstractFileExtractionExecutor stepExe=new ExcelExtractionExecutor();
            // Only one FileExtract step is used; if several exist, findAny returns one of them.
            CommonStep eStep=rule.getSteps().stream().filter(step->step.getStepType()==IEStepType.FileExtract).findAny().orElse(null);
            if (eStep==null){
                commonResult.addException2ExceptionList("Excel抽取数据，获取到的步骤实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepNull);
                return commonResult;
            }
            if (!(eStep instanceof ExcelInputStep)){
                commonResult.addException2ExceptionList("ExcelLoad，从导入元数据获取到的步骤实体类型不正确", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepTypeError);
                return commonResult;
            }
            //设置抽取步骤的前后处理及自定义组件
            ExcelInputStep excelStep=(ExcelInputStep)eStep;
            // The executor takes its before, custom and after hooks from the Excel step, so they
            // must be set before getData runs.
            stepExe.setDoBefore(excelStep.getDoBefore());
            stepExe.setCustomExtract(excelStep.getCustomComponents());
            stepExe.setDoAfter(excelStep.getDoAfter());
            ExtractionServiceRule extractionRule=new ExtractionServiceRule();
            // The generator fills extractionRule in place, and its result replaces the empty one
            // created above; on failure that result, with its errors, is returned and no
            // extraction runs.
            commonResult=RuleGenerator.organizeExtractionRule(extractionRule,rule,excelStep);
            if(!commonResult.isSuccess()){
                return commonResult;
            }
            //过程
            DxcLogHelper.info("执行Excel数据抽取开始");
            long startMili=System.currentTimeMillis();
            commonResult=stepExe.getData(extractionRule,extractionContext,relativePath,params);
            // The second argument is the elapsed time in milliseconds since startMili.
            DxcLogHelper.info("执行Excel数据抽取结束", System.currentTimeMillis()-startMili);
            return commonResult;

        }catch (Exception e){
            String errorMessage="Excel数据导入抽取异常";
            DxcLogHelper.error(errorMessage,e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_Extraction_Error,errorMessage,e,ExceptionLevel.Error);
        }
    }

    @Override
    public CommonResult readDataByParentId(DataImportExportRule rule, String relativePath, String parentId, Map<String, Object> params) {
        CommonResult commonResult=new CommonResult();
        if(parentId==null||parentId.isEmpty()){
            DxcLogHelper.error("子表导入，传入的父级ID为空");
            commonResult.addI18nException2ExceptionList(ExceptionCodeDefineUtil.Import_Excel_ParentIdNull);
            return commonResult;
        }
        // The finally block resets the field even when readData throws, so a later direct readData
        // call does not inherit this parent ID.
        this.parentId=parentId;
        try {
            commonResult=readData(rule,relativePath, params);
        } finally {
            this.parentId=null;
        }
        return commonResult;
    }
}
