/*
 * Writes the flow's DxcCommonData into an Excel file at the given path for an export flow, using
 * one Excel writer created with the executor and reused by every call. The writer's CommonResult
 * is returned unchanged. Any Exception is logged without its detail and rethrown as a
 * DipCommonException that carries it as the cause.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.updateexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.excel.load.ExcelWriteSrv;
import com.caldanor.edp.dxc.excel.load.IExcelWriteSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IUpdateExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class ExcelUpdateExecutor implements IUpdateExecutor {
    /**
     * Shared across calls on this instance, unlike the CSV and XML writers, which are created per
     * call.
     */
    private IExcelWriteSrv excelWriteSrv = new ExcelWriteSrv();

    @Override
    public CommonResult execute(DataImportExportRule ieRule, DxcCommonData data, String excelPath, Map<String, Object> param) {
        try {
            CommonResult result = excelWriteSrv.writeData(ieRule, data, excelPath, param);

            return result;
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行Excel写入组件异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Export_File_ExcelUpDate, new String[]{"执行Excel写入组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }
}
