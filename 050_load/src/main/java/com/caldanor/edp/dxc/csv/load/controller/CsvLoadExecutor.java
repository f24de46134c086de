/*
 * Writes the data to a CSV file on disk as a file-load executor. execute resolves the full path
 * from the relative path and the rule, creates any missing parent folders and opens a SuperCSV map
 * writer. It then hands header and row output to WriteCsvExecutor and closes the writer in
 * finally.
 */
package com.caldanor.edp.dxc.csv.load.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.utils.PathUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.supercsv.io.CsvMapWriter;
import org.supercsv.io.ICsvMapWriter;
import org.supercsv.prefs.CsvPreference;

/**
 * @Description Csv数据导出
 */
public class CsvLoadExecutor extends AbstractFileLoadExecutor {
    public CommonResult execute(CommonServiceRule rule, DxcCommonData data, LoadContext context,
                                String relativePath, Map<String, Object> params) {

        CommonResult executedResult = new CommonResult();
        ICsvMapWriter mapWriter = null;

        try {
            String filePath = PathUtil.getFullPath(relativePath, rule);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            // mkdirs creates every missing ancestor folder, so that opening the FileWriter does
            // not fail when the export directory is new.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            // STANDARD_PREFERENCE writes comma-separated cells with double-quote escaping;
            // FileWriter replaces any existing file at this path.
            mapWriter = new CsvMapWriter(new FileWriter(filePath), CsvPreference.STANDARD_PREFERENCE);

            WriteCsvExecutor.writeData2Csv(mapWriter, rule, data);

        } catch (Exception e) {
            DxcLogHelper.error("执行数据导出出错", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor,
                    "执行数据导出出错", e, ExceptionLevel.Error);
        } finally {
            // Closing also flushes buffered rows to the file, so the output is complete only after
            // this step; a close failure is raised as an export error as well.
            if (mapWriter != null) {
                try {
                    mapWriter.close();
                } catch (IOException e) {
                    DxcLogHelper.error("执行数据导出关闭流异常", e);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor,
                            "执行数据导出出错", e, ExceptionLevel.Error);
                }
            }
        }


        // This point is reached only when both writing and closing threw nothing.
        executedResult.setSuccess(true);
        return executedResult;
    }
}
