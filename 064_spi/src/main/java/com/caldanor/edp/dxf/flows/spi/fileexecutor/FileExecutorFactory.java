/*
 * Creates file executors for a FileType by reflection. A private lookup maps the type to a package
 * and simple class name, and the public factory joins them into a fully qualified name. It then
 * loads that class and instantiates it through its no-argument constructor. Update and extract
 * executors follow the same path using separate packages. Any loading, construction or cast
 * failure is logged and rethrown as a DipCommonException with code 4905 or 4906.
 */
package com.caldanor.edp.dxf.flows.spi.fileexecutor;

import com.caldanor.edp.dataie.entity.common.FileType;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionUtil;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class FileExecutorFactory {
    /**
     * Returns a new executor instance on every call; nothing is cached.
     */
    public static IUpdateExecutor UpdateExecutorFactory(FileType fileType) {
        IUpdateExecutor IUpdateExecutor = null;
        // This call sits outside the try block, so a null fileType raises a NullPointerException
        // from the switch instead of the wrapped exception.
        FileUpdateInfo fileUpdateInfo = getFileUpdateInfo(fileType);
        String className = fileUpdateInfo.getPackageInfo() + "." + fileUpdateInfo.getClassInfo();
        try {
            Class<?> clazz = Class.forName(className);
            IUpdateExecutor = ((IUpdateExecutor) clazz.newInstance());
        } catch (Exception e) {
            IEFlowsLogUtil.error("文件更新执行器工厂异常");
            throw new DipCommonException(ExceptionUtil.ServiceUnitCode, ExceptionUtil.MetadataID,ExceptionCodeHelper.UpdateExecutorFactory_Error ,new String[]{"文件更新执行器工厂异常"}, e, ExceptionLevel.Error, false);
        }
        return IUpdateExecutor;
    }

    public static IExtractExecutor ExtractExecutorFactory(FileType fileType) {
        IExtractExecutor extractExecutor = null;
        FileExtractInfo fileExtractInfo = getFileExtractInfo(fileType);
        String className = fileExtractInfo.getPackageInfo() + "." + fileExtractInfo.getClassInfo();
        try {
            Class<?> clazz = Class.forName(className);
            extractExecutor = ((IExtractExecutor) clazz.newInstance());
        } catch (Exception e) {
            IEFlowsLogUtil.error("文件抽取执行器工厂异常");
            throw new DipCommonException(ExceptionUtil.ServiceUnitCode, ExceptionUtil.MetadataID,ExceptionCodeHelper.ExtractExecutorFactory_Error ,new String[]{"文件抽取执行器工厂异常"}, e, ExceptionLevel.Error, false);
        }
        return extractExecutor;
    }

    private static FileExtractInfo getFileExtractInfo(FileType fileType) {
        FileExtractInfo fileInfo = new FileExtractInfo();
        fileInfo.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.extractexecutor");
        // Excel and WPS share one executor. A type with no case leaves classInfo null, so the name
        // ends in .null and Class.forName fails, which surfaces as the factory's
        // DipCommonException.
        switch (fileType) {
            case Excel:
            case WPS:
                fileInfo.setClassInfo("ExcelExtractExecutor");
                break;
            case XML:
                fileInfo.setClassInfo("XmlExtractExecutor");
                break;
            case Pdf:
                fileInfo.setClassInfo("PdfExtractExecutor");
                break;
            case CSV:
                fileInfo.setClassInfo("CsvExtractExecutor");
                break;
        }
        return fileInfo;
    }

    private static FileUpdateInfo getFileUpdateInfo(FileType fileType) {
        FileUpdateInfo fileInfo = new FileUpdateInfo();
        fileInfo.setPackageInfo("com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.updateexecutor");
        // Mirrors getFileExtractInfo case for case, so a new file type needs an entry in both
        // switches and a matching class in each package.
        switch (fileType) {
            case Excel:
            case WPS:
                fileInfo.setClassInfo("ExcelUpdateExecutor");
                break;
            case XML:
                fileInfo.setClassInfo("XmlUpdateExecutor");
                break;
            case Pdf:
                fileInfo.setClassInfo("PdfUpdateExecutor");
                break;
            case CSV:
                fileInfo.setClassInfo("CsvUpdateExecutor");
                break;
        }
        return fileInfo;
    }
}
