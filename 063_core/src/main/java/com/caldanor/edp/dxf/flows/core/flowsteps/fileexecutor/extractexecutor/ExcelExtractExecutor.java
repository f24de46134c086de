/*
 * Extracts data from an Excel workbook for an import flow, passing the rule, workbook path and
 * parameters to a single Excel reader kept for the executor's lifetime. One overload reads the
 * whole file. The other adds a parent id, and its log message marks that read as the detail-table
 * path. Results come back unchanged, and failures are logged and rethrown as DipCommonException
 * with the original as the cause.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.extractexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.excel.extraction.ExcelReadSrv;
import com.caldanor.edp.dxc.excel.extraction.IExcelReadSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IExtractExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class ExcelExtractExecutor implements IExtractExecutor {
    /**
     * Built with the executor and shared by both overloads, so every call on one instance goes
     * through the same reader object.
     */
    private IExcelReadSrv readSrv = new ExcelReadSrv();

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String excelPath, Map<String, Object> param) {
        try {
            return readSrv.readData(ieRule, excelPath, param);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行Excel文件抽取组件异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_File_ExcelExecute, new String[]{"执行Excel文件抽取组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String excelPath, String parentId, Map<String, Object> param) {
        try {
            // Same wrapping as the whole-file read; only the logged text differs, naming the
            // detail-table case.
            return readSrv.readDataByParentId(ieRule, excelPath, parentId, param);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行明细表Excel文件抽取组件异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_File_ExcelExecute, new String[]{"执行Excel文件抽取组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }

}
