/*
 * Extracts data from a CSV file for an import flow by passing the rule, file path and parameter
 * map to one CSV reader held for the executor's lifetime. There are two entry points: a whole-file
 * read, and a read keyed by a parent id, which the log messages tie to detail tables. Both return
 * the reader's CommonResult unchanged. Both log a fixed error line on any Exception and rethrow it
 * as a DipCommonException.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.extractexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.csv.extraction.CsvReadSrv;
import com.caldanor.edp.dxc.csv.extraction.ICsvReadSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IExtractExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class CsvExtractExecutor implements IExtractExecutor {
    /**
     * Created once per executor and reused by both execute overloads.
     */
    private ICsvReadSrv readSrv = new CsvReadSrv();

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String filePath, Map<String, Object> param) {
        // Every Exception is caught here, checked or not; Errors are not caught and reach the
        // caller unwrapped.
        try {
            return readSrv.readData(ieRule, filePath, param);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行Csv文件抽取组件异常");
            // The log line records no exception detail, so the cause travels only inside the
            // thrown exception, whose code is the same one the Excel extractor uses.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_File_ExcelExecute, new String[]{"执行csv文件抽取组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String filePath, String parentId, Map<String, Object> param) {
        try {
            return readSrv.readDataByParentId(ieRule, filePath, parentId, param);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行明细表Csv文件抽取组件异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_File_ExcelExecute, new String[]{"执行csv文件抽取组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }

}
