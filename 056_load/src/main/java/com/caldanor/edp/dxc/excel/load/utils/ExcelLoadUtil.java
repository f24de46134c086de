/*
 * Opens Excel workbooks through Apache POI, either from the template file that PathUtil resolves
 * for a FileVersion or from a plain file path, and tags a workbook with the rule it belongs to.
 * Both loaders reject null input up front and wrap failures while reading or parsing the file in a
 * DipCommonException. setRuleInfo works on a workbook that is already loaded and writes a small
 * key/value record into a sheet it then hides.
 */
package com.caldanor.edp.dxc.excel.load.utils;

import com.caldanor.edp.dxc.common.excel.utils.PathUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Excel导入工具类
 */
public class ExcelLoadUtil {

    /**
     * 根据文件类型，获取模板的工作簿
     *
     * @param fileType 文件类型
     * @return 工作簿
     */
    public static Workbook getWorkBook(FileVersion fileType) {
        if (fileType == null)
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError,
                    "工作簿类型为空", null, ExceptionLevel.Error, true);

        // The path lookup sits outside the try, so any exception it raises reaches the caller
        // unwrapped.
        String fullPath = PathUtil.getTemplatePath(fileType);

        // 创建工作簿
        try (InputStream inputStream = new FileInputStream(fullPath)) {
            // Try-with-resources closes the template stream after WorkbookFactory has read it,
            // whether parsing succeeds or fails.
            return WorkbookFactory.create(inputStream);
        } catch (Exception e) {
            String errorMessage = "根据文件流，执行创建工作簿异常";
            // The failure is logged before being rethrown, which the path-based overload below
            // does not do.
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetWorkBook_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 根据文件路径，获取工作簿
     *
     * @param filePath 文件路径
     * @return 工作簿
     */
    public static Workbook getWorkBook(String filePath) {
        if (filePath == null)
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_FilePathError,
                    "文件路径为空", null, ExceptionLevel.Error, true);

        FileInputStream fileInputStream = null;
        Workbook workbook = null;
        try {
            File file = new File(filePath);
            // File.length returns 0 both for an empty file and for one that does not exist, so
            // both cases land here; the exception is then caught just below and wrapped again as a
            // WorkBook creation error.
            if (file.length() == 0)
                throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_FilePathError,
                        "异常文件，数据为空", null, ExceptionLevel.Error);

            fileInputStream = new FileInputStream(file);
            workbook = WorkbookFactory.create(fileInputStream);
        } catch (Exception e) {
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WorkBookError,
                    "创建WorkBook异常", e, ExceptionLevel.Error);
        } finally {
            // The stream is closed by hand here because it is opened inside the try rather than in
            // a try-with-resources header.
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // An exception thrown from this finally block replaces any exception already
                    // propagating from the catch above.
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_FileStreamError,
                            "数据导出文件流异常", e, ExceptionLevel.Error);
                }
            }
        }

        return workbook;
    }

    /**
     * 为当前工作簿，新建一页，用于保存当前规则ID，来记录工作簿属于哪条规则
     *
     * @param workbook 工作簿
     * @param ruleId   规则ID
     */
    public static void setRuleInfo(Workbook workbook, String ruleId) {
        // 获取sheet页
        Sheet sheet = SheetPageUtil.getOrCreateSheet(workbook, "DataIEInfo");

        // 设置Key
        Cell cell = SheetPageUtil.getOrCreateCell(sheet, 0, 0);
        // Row 0 has a fixed layout: column 0 holds the key ExportRule, column 1 the rule id, and
        // column 2 the template type marker.
        cell.setCellValue("ExportRule");
        // 设置值
        cell = SheetPageUtil.getOrCreateCell(sheet, 0, 1);
        cell.setCellValue(ruleId);

        // 模板类型
        cell = SheetPageUtil.getOrCreateCell(sheet, 0, 2);
        cell.setCellValue("J");

        // 新建之后，设置隐藏
        workbook.setSheetHidden(workbook.getSheetIndex(sheet), true);
    }

}
