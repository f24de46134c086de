/*
 * Writes export data to a PDF by handing a rule, the data and a full file path to a fresh
 * PdfPageWriter. Both execute overloads follow the same steps. They reject a null rule with the
 * step-null code, then build the path by prefixing the relative path with
 * DefaultPathHelper.getDefaultPath(). Any exception from the writer is wrapped in a
 * DipCommonException carrying the write-error code. Callers therefore get either a successful
 * result or an exception, never a result marked failed.
 */
package com.caldanor.edp.dxc.pdf.export;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.pdf.export.common.PdfLoadExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.export.rule.PdfLoadRule;
import com.caldanor.edp.dxc.pdf.export.writer.PdfPageWriter;
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;

import java.util.Map;

/**
 * pdf的导出执行器
 */
public class PdfLoadExecutor extends AbstractFileLoadExecutor {


    /**
     * PdfWriteSrv calls this overload after converting its rule. No separator is inserted when
     * joining paths, so if the default path lacks a trailing separator, filePath must start with
     * one.
     */
    protected CommonResult execute(PdfLoadRule rule, DxcCommonData data, String filePath, Map<String, Object> params) {
        CommonResult result = new CommonResult();
        // Success is set before any work because failure is reported only by throwing, never
        // through this flag.
        result.setSuccess(true);
        //校验规则
        if (rule == null) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_STEPNULL, new String[]{"规则为空"}, null);
        }
        DxcLogHelper.info("Pdf导出开始");
        //获取默认路径
        String path = DefaultPathHelper.getDefaultPath() + filePath;
        try {
            PdfPageWriter pdfPageWriter = new PdfPageWriter();
            pdfPageWriter.pageWrite(rule, data, path);
        } catch (Exception e) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_PDFWRITEERROR,
                    new String[]{"Pdf导出失败"}, e);
        }
        return result;
    }


    /**
     * This overload takes a CommonServiceRule directly and skips the PdfLoadRule conversion. It
     * creates the result only after the write returns normally.
     */
    public CommonResult execute(CommonServiceRule rule, DxcCommonData data, LoadContext context,
                                String relativePath, Map<String, Object> params) {
        if (rule == null) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_STEPNULL, new String[]{"规则为空"}, null);
        }
        DxcLogHelper.info("Pdf导出开始");
        try {
            PdfPageWriter pdfPageWriter = new PdfPageWriter();
            // The relative path is written under the default path, as in the other execute.
            pdfPageWriter.pageWrite(rule, data, DefaultPathHelper.getDefaultPath() + relativePath);

        } catch (Exception e) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_PDFWRITEERROR,
                    new String[]{"Pdf导出失败"}, e);
        }
        CommonResult result = new CommonResult();
        result.setSuccess(true);
        return result;
    }
}
