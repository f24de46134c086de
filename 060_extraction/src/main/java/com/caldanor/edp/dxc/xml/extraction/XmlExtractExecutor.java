/*
 * Resolves which XML file an extraction rule should read, then runs XmlExtractor on that file and
 * returns its result. A non-empty caller path is joined to the default path from DefaultPathHelper
 * and must stay inside that base after normalization. A null or empty path falls back to the
 * default directory plus the model code with an .xml suffix. Any failure, including a path that
 * leaves the base, is logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.xml.extraction;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.extraction.XmlExtractionRule;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;
import com.caldanor.edp.dxc.xml.extraction.extract.XmlExtractor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class XmlExtractExecutor extends AbstractFileExtractionExecutor {

    @Override
    public CommonResult execute(CommonServiceRule rule, ExtractionContext context, String relativePath, Map<String, Object> configToRead) {
        DxcLogHelper.info("Xml数据抽取开始执行");
        try {
            // A rule of any other type is replaced by a new, empty XmlExtractionRule, so the model
            // code and file path are read from that object instead.
            XmlExtractionRule xmlRule = (rule instanceof XmlExtractionRule) ? (XmlExtractionRule) rule : new XmlExtractionRule();
            //获取默认路径
            String defaultPath = DefaultPathHelper.getDefaultPath();
            //判断外部传入路径是不是正确的路径
            boolean isInPath = false;
            File givenFile = new File(relativePath == null ? "" : relativePath.trim());
            // Only a null or empty relativePath reaches this branch, because the trimmed name is
            // then empty too; a whitespace-only path goes to the else branch.
            if (isStrEmpty(relativePath) && isStrEmpty(givenFile.getName())) {
                DxcLogHelper.info("外部传入路径不正确!");
            } else {
                isInPath = true;
                //传入路径处理
                Path path;
                path = Paths.get(defaultPath, relativePath);
                // Example: base /data and relativePath ../etc/a.xml normalize to /etc/a.xml, which
                // is outside /data, so the exception below is thrown and then rewrapped by the
                // catch.
                if (!isInsideBase(defaultPath, path)) {
                    throw new IllegalArgumentException("外部传入路径超出默认路径范围: " + relativePath);
                }
                defaultPath = path.toString();
            }

            //本地路径赋值
            String defaultFileName = xmlRule.getCommonServiceModel().getCode() + ".xml";
            String filePath = "";
            //有传入路径时直接使用，否则使用默认路径加默认文件名
            if (isInPath) {
                // A caller path names the file itself, so no default file name is appended;
                // without one, a model code of SalesOrder gives the default path joined with
                // SalesOrder.xml.
                filePath = defaultPath;
            } else {
                Path path;
                path = Paths.get(defaultPath, defaultFileName);
                filePath = path.toString();
            }
            // Overwrites any file path the rule already carried before extraction starts.
            xmlRule.setFilePath(filePath);

            DxcLogHelper.info("Xml数据抽取规则验证");
            DxcLogHelper.info("Xml数据抽取规则验证结束");

            DxcLogHelper.info("Xml数据抽取开始");
            XmlExtractor extracter = new XmlExtractor();
            CommonResult executedResult = extracter.Execute(xmlRule);
            DxcLogHelper.info("Xml数据抽取结束");
            return executedResult;
        } catch (Exception e) {
            DxcLogHelper.error("执行xml数据抽取异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError, "XML数据导入执行异常", e, ExceptionLevel.Error);
        }
    }

    /**
     * Path.startsWith compares whole name elements, so /data2/x is not inside /data; both sides
     * are made absolute and normalized first so that .. segments are resolved before the check.
     */
    private boolean isInsideBase(String basePath, Path target) {
        Path base = Paths.get(basePath).toAbsolutePath().normalize();
        return target.toAbsolutePath().normalize().startsWith(base);
    }

    private boolean isStrEmpty(String str) {
        if (str == null || str.isEmpty()) {
            return true;
        }
        return false;
    }


}
