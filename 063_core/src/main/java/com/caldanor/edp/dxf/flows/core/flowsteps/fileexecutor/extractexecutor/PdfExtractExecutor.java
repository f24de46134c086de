/*
 * Extracts data from a PDF for an import flow through a PDF reader created with the executor. The
 * whole-file overload passes the rule, path and parameters to the reader. It wraps any Exception
 * in a DipCommonException with the PDF extraction code and an empty argument array. The parent-id
 * overload does no reading and returns null for every call.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.extractexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.pdf.extract.IPdfReadSrv;
import com.caldanor.edp.dxc.pdf.extract.PdfReadSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IExtractExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class PdfExtractExecutor implements IExtractExecutor {
    private IPdfReadSrv readSrv = new PdfReadSrv();

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String filePath, Map<String, Object> params) {

        try {
            return readSrv.ReadData(ieRule, filePath,params);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行PDF文件抽取组件异常");
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_File_PdfExecute, new String[0], ex, ExceptionLevel.Error, false);
        }
    }

    /**
     * No reader is consulted here, so callers must handle a null result.
     */
    @Override
    public CommonResult execute(DataImportExportRule ieRule, String parentId, String excelPath, Map<String, Object> param) {
        return null;
    }
}
