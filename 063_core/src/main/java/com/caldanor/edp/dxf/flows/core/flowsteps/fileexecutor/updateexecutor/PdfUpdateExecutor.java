/*
 * Writes DxcCommonData to a PDF for an export flow by handing the rule, data, path and parameters
 * to the PDF writer and returning its result. Any Exception is logged and rethrown as a
 * DipCommonException with the PDF update code and no message arguments, keeping the original as
 * the cause.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.updateexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.pdf.export.IPdfWriteSrv;
import com.caldanor.edp.dxc.pdf.export.PdfWriteSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IUpdateExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * Load step that writes data to a PDF at filePath. The writer lives as long as this executor.
 */
public class PdfUpdateExecutor implements IUpdateExecutor {
    private IPdfWriteSrv writeSrv = new PdfWriteSrv();

    @Override
    public CommonResult execute(DataImportExportRule ieRule, DxcCommonData data, String filePath, Map<String, Object> params) {
        try {
            // Errors are not caught here and reach the caller unwrapped; only Exception subclasses
            // are converted.
            return writeSrv.writeData(ieRule, data, filePath,params);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行PDF写入组件异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Export_File_PDFUpdate, new String[0], ex, ExceptionLevel.Error, false);
        }
    }
}
