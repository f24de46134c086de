/*
 * Writes the flow's DxcCommonData to a CSV file during export. Each call builds a new CSV writer,
 * passes it the rule, data, path and parameters, and returns the writer's result as is. Any
 * Exception from the writer is logged and rethrown as a DipCommonException carrying the export
 * update code.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.updateexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.csv.load.CsvWriteSrv;
import com.caldanor.edp.dxc.csv.load.ICsvWriteSrv;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IUpdateExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * Load step that writes data to a CSV file at filePath through CsvWriteSrv.
 */
public class CsvUpdateExecutor implements IUpdateExecutor {

    @Override
    public CommonResult execute(DataImportExportRule ieRule, DxcCommonData data, String filePath, Map<String, Object> param) {
        // A new writer per call means nothing is shared between calls through this executor, since
        // the class holds no fields.
        ICsvWriteSrv writeSrv = new CsvWriteSrv();
        try {
            CommonResult result = writeSrv.writeData(ieRule, data, filePath, param);

            return result;
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行Csv写入组件异常");
            // This export code is shared with the Excel and XML writers; only the message argument
            // names CSV.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Export_File_ExcelUpDate, new String[]{"执行Csv写入组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }
}
