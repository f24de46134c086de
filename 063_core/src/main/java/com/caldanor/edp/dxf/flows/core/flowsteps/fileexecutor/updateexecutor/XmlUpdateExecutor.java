/*
 * Writes DxcCommonData to an XML file for an export flow. Each call creates its own XML writer, so
 * no writer state survives between calls. The writer's CommonResult is returned unchanged.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.updateexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.xml.load.IXmlWriteSrv;
import com.caldanor.edp.dxc.xml.load.XmlWriteSrv;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IUpdateExecutor;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * Load step that writes data to an XML file at filePath through XmlWriteSrv.
 */
public class XmlUpdateExecutor implements IUpdateExecutor {

    @Override
    public CommonResult execute(DataImportExportRule ieRule, DxcCommonData data, String filePath, Map<String, Object> param) {
        IXmlWriteSrv xmlWriteSrv = new XmlWriteSrv();
        try {
            CommonResult result = xmlWriteSrv.writeData(ieRule, data, filePath, param);

            return result;
        } catch (Exception ex) {
            IEFlowsLogUtil.error("执行Xml写入组件异常");
            // The Excel export code is reused here, and only the message argument marks the
            // failure as an XML write. The original exception travels as the cause, since the log
            // line records only fixed text.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Export_File_ExcelUpDate, new String[]{"执行Xml写入组件异常"}, ex, ExceptionLevel.Error, false);

        }
    }
}
