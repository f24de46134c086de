/*
 * Writes exported data to an XML file. It builds the document through WriteDomExecutor, resolves
 * the output path with PathUtil, creates missing parent directories and writes the document
 * pretty-printed in UTF-8. Failures are never returned as an unsuccessful CommonResult; each one
 * is logged and thrown as DipCommonException, so any result that is returned is successful.
 */
package com.caldanor.edp.dxc.xml.load.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.utils.PathUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.spi.load.AbstractFileLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * xml写数据组件
 *
 */
public class XmlLoadExecutor extends AbstractFileLoadExecutor {
    public XmlLoadExecutor() {
    }

    /**
     * The document is fully built in memory before the path is resolved and any file is opened.
     */
    public CommonResult execute(CommonServiceRule rule, DxcCommonData data, LoadContext context, String relativePath, Map<String, Object> params) {
        CommonResult executedResult = new CommonResult();
        XMLWriter writer = null;
        try {
            DxcLogHelper.debug("XML数据写入规则验证开始");
            DxcLogHelper.debug("XML数据写入规则验证结束");

            DxcLogHelper.debug("开始将数据导出到XML文件");

            Document document = WriteDomExecutor.writeData2Dom(rule, data);
            //设置输出格式（设置编码格式）
            OutputFormat format = OutputFormat.createPrettyPrint();
            // Output is always UTF-8; the character set stored on the load rule is not read in
            // this method.
            format.setEncoding("UTF-8");

            // The relative path is combined with the rule by PathUtil.getFullPath to give the file
            // location.
            String filePath = PathUtil.getFullPath(relativePath, rule);
            File file = new File(filePath);
            //判断文件父目录是否存在，不存在则创建
            if (!file.exists()) {
                // Parent directories are created only when the file does not exist yet; if mkdirs
                // fails, the exception thrown here is wrapped again by the outer catch.
                if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                    DxcLogHelper.error("执行创建文件目录出错");
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, "执行创建文件目录出错", null, ExceptionLevel.Error);
                }
            }
            // FileOutputStream truncates an existing file, so an earlier export at the same path
            // is overwritten.
            writer = new XMLWriter(new FileOutputStream(file), format);
            //设置文本中的特殊字符转译
            writer.setEscapeText(true);
            // With escaping enabled, characters such as & and < in field values are written as
            // entities, which keeps the document well formed.
            writer.write(document);
        } catch (Exception e) {
            DxcLogHelper.error("执行XML数据导出出错", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, "执行XML数据导出出错", e, ExceptionLevel.Error);
        } finally {
            //操作完成关闭输出流
            if (writer != null) {
                try {
                    // Flushing before close sends buffered output to the file; a failure here is
                    // still thrown, even after a successful write.
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    DxcLogHelper.error("执行xml数据导出关闭输出流出错", e);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, "执行xml数据导出关闭输出流出错", e, ExceptionLevel.Error);
                }
            }
        }
        DxcLogHelper.debug("数据导出到XML文件成功");
        executedResult.setSuccess(true);
        return executedResult;
    }
}
