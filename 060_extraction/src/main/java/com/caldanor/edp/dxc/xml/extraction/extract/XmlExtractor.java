/*
 * Entry point for XML extraction. It takes the XmlObject model from a service rule and passes it
 * to XmlFileReader. It then returns the parsed data together with the rule's model in a
 * CommonResult. Any failure while reading is logged and rethrown as a DipCommonException.
 */
package com.caldanor.edp.dxc.xml.extraction.extract;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.XmlExtractionRule;
import com.caldanor.edp.dxc.xml.extraction.entity.XmlObject;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * XML数据抽取
 *
 */
public class XmlExtractor {
    public CommonResult Execute(CommonServiceRule rule) {
        CommonResult result = new CommonResult();
        // The main object must be an XmlObject; this cast sits outside the try, so a mismatch
        // surfaces as a ClassCastException rather than the wrapped error.
        XmlObject xmlObject = (XmlObject) (rule.getCommonServiceModel().getMainObject());

        XmlExtractionRule xmlExtractionRule;
        if (rule instanceof XmlExtractionRule) {
            xmlExtractionRule = (XmlExtractionRule) rule;
        } else {
            xmlExtractionRule = new XmlExtractionRule();
        }

        XmlFileReader fileReader = new XmlFileReader();
        DxcCommonData commonData = null;
        try {
            //1. 读取Xml数据
            commonData = fileReader.Execute(xmlExtractionRule, xmlObject);
            result.setExecutedData(commonData);
            result.setExecutedModel(rule.getCommonServiceModel());
        } catch (Exception e) {
            DxcLogHelper.error("执行xml数据抽取发生异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError, "执行xml数据抽取发生异常", e, ExceptionLevel.Error);

        }
        // Reached only when reading succeeded, because every failure path throws instead of
        // returning a false flag.
        result.setSuccess(true);
        return result;
    }
}
