/*
 * Works out the CSV file path and passes the read to CsvExtractor, wrapping any failure as a
 * DipCommonException. A "fullPath" entry in sparam is used as given; otherwise filePath is taken
 * relative to the default directory and must stay inside it.
 */
package com.caldanor.edp.dxc.csv.extraction.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * CSV导入实现，抽取数据功能
 */
public class CsvExtractionExecutor extends AbstractFileExtractionExecutor {
    public CommonResult execute(CommonServiceRule rule, ExtractionContext context, String filePath, Map<String, Object> sparam) {
        try {
            String newFilePath;
            // 若参数传入了文件路径，则使用传入的
            if (sparam != null && (sparam.get("fullPath") != null)) {
                newFilePath = sparam.get("fullPath").toString();
            } else {
                String defaultPath = DefaultPathHelper.getDefaultPath();
                // Both paths are normalized so ".." segments are resolved before the prefix test.
                // With default "/data" and filePath "../etc/a.csv", the resolved path is
                // "/etc/a.csv", which fails startsWith and is rejected.
                Path basePath = Paths.get(defaultPath).toAbsolutePath().normalize();
                Path resolvedPath = Paths.get(defaultPath, filePath).toAbsolutePath().normalize();
                if (!resolvedPath.startsWith(basePath)) {
                    String message = "Csv文件路径超出默认目录范围:" + filePath;
                    DxcLogHelper.error(message);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError, message, null, ExceptionLevel.Error, true);
                }
                newFilePath = Paths.get(defaultPath, filePath).toString();
            }
            CsvExtractor extractor = new CsvExtractor();
            return extractor.executeExtraction(rule, newFilePath, context);
        } catch (Exception e) {
            DxcLogHelper.error("Csv数据导入执行异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError, "Csv数据导入执行异常", e, ExceptionLevel.Error);
        }
    }
}
