/*
 * Builds an Excel workbook for a load rule and writes it to disk. executeLoadStep resolves the
 * target path, removes any old file, and gets a workbook through ExcelLoadUtil when a template is
 * included or a blank one from POI otherwise. It then lays out the template if asked, fills in the
 * data with WriteBookExecutor, stamps the rule id on success and streams the workbook to the file.
 * The stream and the workbook are closed in a finally block, and errors surface as
 * DipCommonException rather than as a failed result.
 */
package com.caldanor.edp.dxc.excel.load.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.template.ExcelTempCreateHelper;
import com.caldanor.edp.dxc.common.excel.utils.PathUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.common.RuleType;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.load.LoadServiceRule;
import com.caldanor.edp.dxc.excel.load.utils.ExcelLoadUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * 加载服务，执行器
 *
 */
public class LoadStepExecutor {
    /**
     * 执行数据导出步骤
     *
     * @param rule
     * @param executeData
     * @param relativePath
     * @param params
     * @return
     */
    public CommonResult executeLoadStep(LoadServiceRule rule, DxcCommonData executeData, String relativePath, Map<String, Object> params) {
        Workbook workbook = null;
        FileOutputStream fsout = null;
        CommonResult executedResult;
        try {
            String filePath;
            // A non-null fullPath entry in params takes priority, and its toString() is used as
            // is. Only without it is the path built from relativePath and the rule.
            if (params != null && params.get("fullPath") != null) {
                filePath = params.get("fullPath").toString();
            } else {
                filePath = PathUtil.getFullPath(relativePath, rule);
            }
            DxcLogHelper.debug("创建workbook");
            FileVersion fileType = rule.getFileVersion();

            File file = new File(filePath);

            // An existing file is deleted first and missing parent folders are created. If either
            // step fails, the export stops with the workbook error code before any workbook
            // exists.
            if (file.exists()) {
                if (!file.delete()) {
                    String errorMessage = "删除文件发生异常";
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError, errorMessage, null, ExceptionLevel.Error);
                }
            }
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    String errorMessage = "创建文件目录异常";
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError, errorMessage, null, ExceptionLevel.Error);
                }
            }

            if (rule.isIncludeTemplate()) {
                workbook = createWorkBook(fileType, false, filePath);
            } else {
                // XLS, ET and ETT get a binary HSSF workbook, and every other version, XLSX or
                // XLSM for example, gets an XSSF one. WorkbookFactory.create(false) makes HSSF and
                // create(true) makes XSSF.
                boolean isXssf = !(fileType == FileVersion.XLS || fileType == FileVersion.ET || fileType == FileVersion.ETT);
                workbook = WorkbookFactory.create(isXssf);
            }
            // Stops with the workbook error code when no workbook was obtained, before anything
            // else touches it.
            if (workbook == null) {
                String errorMessage = "创建WorkBook异常";
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError, errorMessage, null, ExceptionLevel.Error);
            }
            DxcLogHelper.debug("创建workbook完成");

            CommonServiceObject commonServiceObject = (CommonServiceObject) rule.getCommonServiceModel().getMainObject();
            if (rule.isIncludeTemplate()) {
                DxcLogHelper.info(String.format("Excel数据导出，执行创建Excel模板开始"));
                long startMili1 = System.currentTimeMillis();

                // The template is laid out on the same workbook before the data is written, so the
                // data goes into a workbook that already holds it. A failed template result aborts
                // the export.
                CommonResult templateResult = ExcelTempCreateHelper.createTemplate(workbook, commonServiceObject, fileType, RuleType.DataExport, params);
                if (!templateResult.isSuccess()) {
                    String errorMessage = "执行创建模板异常";
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_CreateTemplate_Error, errorMessage, null,
                            ExceptionLevel.Error);
                }
                DxcLogHelper.info(String.format("Excel数据导出，执行创建Excel模板结束"), System.currentTimeMillis() - startMili1);
            }
            DxcLogHelper.info(String.format("Excel数据导出，执行Excel写数据开始"));
            long startMili1 = System.currentTimeMillis();

            WriteBookExecutor writeBookExecutor = new WriteBookExecutor();
            executedResult = writeBookExecutor.writeData(workbook, executeData, rule);
            DxcLogHelper.info(String.format("Excel数据导出，执行Excel写数据结束"), System.currentTimeMillis() - startMili1);

            // The rule id is stored in the workbook only when writing succeeded, yet the workbook
            // is saved to the file either way.
            if (executedResult.isSuccess()) {
                ExcelLoadUtil.setRuleInfo(workbook, rule.getRuleId());
            }

            DxcLogHelper.info(String.format("Excel数据导出，执行文件流写数据开始"));
            long startMili2 = System.currentTimeMillis();
            // The stream is opened with append set to false, so the file is replaced rather than
            // extended.
            fsout = new FileOutputStream(file, false);
            workbook.write(fsout);
            DxcLogHelper.info(String.format("Excel数据导出，执行文件流写数据结束"), System.currentTimeMillis() - startMili2);
        } catch (RuntimeException | IOException e) {
            // The DipCommonExceptions thrown inside the try are RuntimeExceptions too, so they are
            // caught here and become the cause of one exception under the executor error code.
            String errorMessage = "执行数据导出过程出错";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, errorMessage, e, ExceptionLevel.Error);
        } finally {
            // The stream is flushed and closed before the workbook is closed. A close failure
            // throws from finally and so takes the place of any exception already leaving the try.
            try {
                if (fsout != null) {
                    fsout.flush();
                    fsout.close();
                }
                if (workbook != null) {
                    workbook.close();
                    workbook = null;
                }
            } catch (IOException e) {
                throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_FileStreamError, "数据导出文件流关闭异常", e, ExceptionLevel.Error);
            }
        }

        // This is reached only when the try finished normally, so executedResult is set. The input
        // data and the model are attached for the caller.
        executedResult.setExecutedData(executeData);
        executedResult.setExecutedModel(rule.getCommonServiceModel());

        return executedResult;
    }

    /**
     * 创建WorkBook
     *
     * @param fileType
     * @param isOldFile
     * @param filePath
     * @return
     */
    private Workbook createWorkBook(FileVersion fileType, Boolean isOldFile, String filePath) {
        Workbook workbook = null;
        try {
            // A true isOldFile opens the workbook from filePath; otherwise one is made for the
            // file type, and executeLoadStep passes false. Any exception is rethrown with the
            // workbook error code.
            if (isOldFile) {
                workbook = ExcelLoadUtil.getWorkBook(filePath);
            } else {
                workbook = ExcelLoadUtil.getWorkBook(fileType);
            }
        } catch (Exception e) {
            String errorMessage = "创建WorkBook异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError, errorMessage, e, ExceptionLevel.Error);
        }
        return workbook;
    }
}
