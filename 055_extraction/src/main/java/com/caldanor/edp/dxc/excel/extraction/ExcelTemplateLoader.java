/*
 * Writes a blank Excel import template for a rule to a file derived from relativePath.
 * exportTemplate checks the rule, its models and its FileExtract step, converts the rule through
 * RuleGenerator, loads a base template workbook with Apache POI, lets ExcelTempCreateHelper write
 * the main object's content into it and saves the workbook, replacing any existing file.
 * Validation failures are returned inside the CommonResult, while IO and runtime failures surface
 * as DipCommonException. isInsideFolder checks the optional customTemplatePath parameter by
 * comparing normalized absolute paths.
 */
package com.caldanor.edp.dxc.excel.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.template.ExcelTempCreateHelper;
import com.caldanor.edp.dxc.common.excel.utils.PathUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.common.RuleType;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.excel.extraction.common.RuleGenerator;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelTemplateLoader implements IExcelTemplateLoader {
    @Override
    public CommonResult exportTemplate(DataImportExportRule rule, String relativePath, Map<String, Object> params) {
        CommonResult commonResult=new CommonResult();
        ValidateResult validateResult=new ValidateResult();
        ExceptionLevel errorLevel=ExceptionLevel.Error;
        // Declared outside the try so the finally block can close the workbook and output stream
        // on every exit path, including the early validation returns, where both are still null.
        Workbook workbook=null;
        FileOutputStream fout=null;
        String errorMessage;
        try {
            //参数校验
            if(rule==null){
                errorMessage="传入的导入规则实体为空";
                DxcLogHelper.error(errorMessage);
                validateResult.createResult(false,errorMessage,errorLevel,ExceptionCodeDefineUtil.Import_Template_EntityNull);
                return commonResult.convertValidateResult(validateResult);
            }
            if(rule.getModels()==null||rule.getModels().isEmpty()){
                errorMessage="获取的数据交换模型为空";
                DxcLogHelper.error(errorMessage);
                validateResult.createResult(false,errorMessage,errorLevel,ExceptionCodeDefineUtil.Import_Template_ModelNull);
                return commonResult.convertValidateResult(validateResult);
            }
            //获取步骤，抽取步骤为空（不存在 ）报错
            IEStepType extractType = IEStepType.FileExtract;
            CommonStep cStep=rule.getSteps().stream().filter(step->step.getStepType()==extractType).findAny().orElse(null);
            if (cStep==null){
                errorMessage="下载模板，获取到的下载模板步骤为空";
                DxcLogHelper.error(errorMessage);
                validateResult.createResult(false,errorMessage,errorLevel,ExceptionCodeDefineUtil.Import_Template_StepNull);
                return commonResult.convertValidateResult(validateResult);
            }
            //非Excel步骤返回报错
            if (!(cStep instanceof ExcelInputStep)){
                // Unlike the other checks, this one adds the error to commonResult directly
                // instead of going through ValidateResult.
                commonResult.addException2ExceptionList("获取到的步骤实体类型不正确", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepTypeError);
                return commonResult;
            }
            //文件类型不支持模板时返回报错
            ExcelInputStep excelStep=(ExcelInputStep)cStep;
            if(!FileVersion.canTemplate(excelStep.getImportFileExtension().toString())){
                errorMessage="该文件类型暂不支持模板";
                DxcLogHelper.error(errorMessage);
                validateResult.createResult(false,errorMessage,errorLevel,ExceptionCodeDefineUtil.Import_CantTemplate_Error);
                return commonResult.convertValidateResult(validateResult);
            }
            //规则转换
            ExtractionServiceRule extractionRule=new ExtractionServiceRule();
            commonResult=RuleGenerator.organizeExtractionRule(extractionRule,rule,excelStep);
            if(!commonResult.isSuccess()){
                return commonResult;
            }
            // PathUtil derives the full output path from relativePath and the converted rule;
            // missing parent directories are created here, and a failed mkdirs aborts with an
            // exception rather than a result.
            String filePath= PathUtil.getFullPath(relativePath,extractionRule);
            //输出文件目录不存在时创建
            File file=new File(filePath);
            if(!file.getParentFile().exists()){
                if(!file.getParentFile().mkdirs()){
                    errorMessage="创建文件目录异常";
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetWorkBook_Error,errorMessage,null,errorLevel);
                }
            }
            //判断文件类型，选择模板
            FileVersion fileType=extractionRule.getFileVersion();
            // The template is chosen by the rule's file version. A customTemplatePath parameter
            // replaces it with that value appended to the default path, so it is read relative to
            // that directory. Example: default path base/ with tpl/a.xlsx gives base/tpl/a.xlsx,
            // which passes the check, while ../a.xlsx normalizes to a file beside base and is
            // rejected.
            String templatePath=PathUtil.getTemplatePath(fileType);
            //导入扩展增加模板下载路径
            if(params.get("customTemplatePath")!=null){
                String defaultPath=DefaultPathHelper.getDefaultPath();
                templatePath=defaultPath+params.get("customTemplatePath").toString();
                if(!isInsideFolder(defaultPath,templatePath)){
                    errorMessage="模板文件路径不在默认目录下";
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Template_ExecuteError,errorMessage,null,errorLevel);
                }
            }
            //创建Excel工作簿
            try(InputStream ins = new FileInputStream(templatePath)) {
                workbook =  WorkbookFactory.create(ins);
            }catch (Exception e){
                errorMessage="根据文件流，执行创建工作簿异常";
                DxcLogHelper.error(errorMessage,e);
                throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetWorkBook_Error,errorMessage,e,errorLevel);
            }
            if(workbook==null){
                errorMessage="获取模板文件工作簿为空";
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(ExceptionCodeDefineUtil.Import_Template_WorkBookNull,errorMessage,null,ExceptionLevel.Error);
            }
            //写入模板内容
            CommonServiceObject commonServiceObject=(CommonServiceObject)extractionRule.getCommonServiceModel().getMainObject();
            commonResult=ExcelTempCreateHelper.createTemplate(workbook,commonServiceObject,fileType, RuleType.DataImport, params);
            if(!commonResult.isSuccess()){
                errorMessage="执行创建模板异常";
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_CreateTemplate_Error,errorMessage,null,ExceptionLevel.Error);
            }

            //创建文件流对接
            fout=new FileOutputStream(file,false);
            //写出模板文件
            workbook.write(fout);
        }catch(DipCommonException e){
            throw e;
        }catch(RuntimeException | IOException e){
            errorMessage="执行下载模板异常";
            DxcLogHelper.error(errorMessage,e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Template_ExecuteError,errorMessage,e,ExceptionLevel.Error);
        }finally {
            // A failed flush or close of the output stream is raised as an exception, whereas a
            // failed workbook close below is only logged.
            if(fout!=null){
                try {
                    fout.flush();
                    fout.close();
                }catch (IOException e){
                    errorMessage="执行下载模板关闭文件流异常";
                    DxcLogHelper.error(errorMessage,e);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Template_ExecuteError,errorMessage,e,ExceptionLevel.Error);
                }
            }
            if(workbook!=null){
                try {
                    workbook.close();
                }catch (IOException e){
                    DxcLogHelper.error("执行下载模板关闭工作簿异常",e);
                }
                workbook=null;
            }
        }
        DxcLogHelper.debug("下载模板执行成功");
        // Reached only after the workbook was written, since every validation failure returns
        // earlier.
        commonResult.setSuccess(true);
        return commonResult;
    }

    /**
     * Both paths are made absolute and normalized, resolving . and .. segments, then compared by
     * whole path components, so a sibling folder named base2 does not count as inside base. A null
     * basePath is treated as the empty string, which resolves to the working directory.
     */
    private static boolean isInsideFolder(String basePath, String filePath) {
        Path base = Paths.get(basePath == null ? "" : basePath).toAbsolutePath().normalize();
        Path target = Paths.get(filePath).toAbsolutePath().normalize();
        return target.startsWith(base);
    }
}
