/*
 * Extracts data from an XML file for an import flow by passing the rule, path and parameters to an
 * XML reader. Unlike the CSV and Excel extractors, it builds a fresh reader on every whole-file
 * call, so no reader state carries between calls. Failures are logged and rethrown as
 * DipCommonException. The parent-id overload returns null.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.extractexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.xml.extraction.IXmlReadSrv;
import com.caldanor.edp.dxc.xml.extraction.XmlReadSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IExtractExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

public class XmlExtractExecutor implements IExtractExecutor {
    @Override
    public CommonResult execute(DataImportExportRule ieRule, String filePath, Map<String, Object> param) {
        IXmlReadSrv readSrv = new XmlReadSrv();
        try {
            return readSrv.readData(ieRule, filePath, param);
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行Xml文件抽取组件异常");
            // The exception code is the one the Excel extractor uses; only the message argument
            // names XML.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_File_ExcelExecute, new String[]{"执行Xml文件抽取组件异常"}, ex, ExceptionLevel.Error, false);
        }
    }

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String parentId, String excelPath, Map<String, Object> param) {
        return null;
    }

}
