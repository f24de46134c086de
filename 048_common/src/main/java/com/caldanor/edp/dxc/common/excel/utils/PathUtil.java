/*
 * Builds paths under the directory given by DefaultPathHelper: export file paths, template paths
 * by file version, and the classpath root a class was loaded from. getFullPath puts the path
 * together and makes its extension match the rule's file version. It then checks with
 * isInsideDirectory that the result stays under the default directory, and turns any failure into
 * a DipCommonException.
 */
package com.caldanor.edp.dxc.common.excel.utils;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PathUtil {

    public static String getFullPath(String relativePath, CommonServiceRule rule) {
        DxcLogHelper.debug("组织导出路径");
        //excel导出文件路径计算
        String fullPath = "";
        try {
            String defaultPath = DefaultPathHelper.getDefaultPath();
            String fileSuffix = FileVersion.getFileSuffix(rule.getFileVersion());
            String defaultFileName = rule.getCommonServiceModel().getCode() + fileSuffix;
            // With no relative path, the default file name (model code plus version suffix) goes
            // straight under the default directory.
            if (relativePath == null || relativePath.length() == 0) { //如果相对路径为空，则直接使用默认路径
                fullPath = defaultPath + defaultFileName;
            } else {
                int index = relativePath.lastIndexOf('.');
                // A relative path with no dot is treated as a folder, so "out" gives the default
                // directory + "out/" + the default file name.
                if (index == -1) {
                    fullPath = defaultPath + relativePath + "/" + defaultFileName;
                } else {
                    String suffix = relativePath.substring(index + 1);//后缀名
                    // An extension that names no FileVersion makes valueOf throw, which is wrapped
                    // below. A known but different extension is replaced, so "a/b.xls" under an
                    // XLSX rule becomes "a/b" plus the XLSX suffix.
                    if (FileVersion.valueOf(suffix.toUpperCase()) != rule.getFileVersion()) {
                        relativePath = relativePath.substring(0, index) + fileSuffix;
                    }
                    fullPath = defaultPath + relativePath;
                }
            }
            // Rejects results such as "../x.xlsx" that normalize to a place outside the default
            // directory.
            if (!isInsideDirectory(defaultPath, fullPath)) {
                throw new IllegalArgumentException("导出路径超出默认目录范围");
            }
            return fullPath;
        } catch (Exception e) {
            String errorMessage = "组织导出路径出错";
            DxcLogHelper.error(errorMessage,e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_FilePathError
                    , errorMessage, e, ExceptionLevel.Error);
        }
    }

    private static boolean isInsideDirectory(String baseDir, String filePath) {
        // normalize removes ".." steps before the check, and Path.startsWith compares whole name
        // elements, so "/data2/f" is not inside "/data". A null base resolves to the working
        // directory.
        Path base = Paths.get(baseDir == null ? "" : baseDir).toAbsolutePath().normalize();
        Path target = Paths.get(filePath).toAbsolutePath().normalize();
        return target.startsWith(base);
    }

    public static String getTemplatePath(FileVersion fileType) {
        String fullPath = "";
        String defaultPath = DefaultPathHelper.getDefaultPath();
        // Each listed version maps to exceltemplate with the matching extension in the default
        // directory. Any other value throws.
        switch (fileType) {
            case XLS:
                fullPath = defaultPath + "exceltemplate.xls";
                break;
            case XLSM:
                fullPath = defaultPath + "exceltemplate.xlsm";
                break;
            case XLSX:
                fullPath = defaultPath + "exceltemplate.xlsx";
                break;
            case ET:
                fullPath = defaultPath + "exceltemplate.et";
                break;
            case ETT:
                fullPath = defaultPath + "exceltemplate.ett";
                break;
            default:
                throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_FileType_Error,  "未知的文件类型", null, ExceptionLevel.Error, true);
        }
        return fullPath;
    }


    /**
     * 获取加载该类的类路径
     *
     * @param cls 类类型
     * @return 加载cls的类路径
     */
    public static String getClassPath(Class<?> cls) {
        //参数合法性校验
        if (cls == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }

        ClassLoader loader = cls.getClassLoader();
        // cls的全限定名，包含包路径
        String clsName = cls.getName();
        // 判断是不是系统内置Type。如果类的全路径名以"java."或"javax."开头，这样的类是系统的内置类型，而不是自定的类型。
        if (clsName.startsWith("java.") || clsName.startsWith("javax.")) {
            throw new IllegalArgumentException("不要传送系统类！");
        }
        //自定义类的全限定名 去掉 ".", 改为 "/"
        String clsPath = clsName.replace(".", "/") + ".class";

        //调用ClassLoader的getResource方法，传入包路径，就可获得该资源的url对像，在url对像中包含了该资源的绝对路径。
        URL url = loader.getResource(clsPath);

        //从URL对象中获取路径
        String realPath = url.getPath();

        //去掉路径前面的"file:"
        int pos = realPath.indexOf("file:");
        if (pos > -1) {
            realPath = realPath.substring(pos + 5);
        }

        //去掉自身Type路径，得到的就是加载该类的CLASSPATH
        pos = realPath.indexOf(clsPath);
        // Cuts off the class's own path and the separator before it. "/app/classes/com/a/B.class"
        // gives "/app/classes", and "/lib/x.jar!/com/a/B.class" gives "/lib/x.jar!".
        realPath = realPath.substring(0, pos - 1);   //去掉路径最末尾的"/"

        //如果是在JAR中，结尾将是 "!"，去掉jar内部分
        if (realPath.endsWith("!")) {
            // For a jar this keeps the folder that holds it, so "/lib/x.jar!" becomes "/lib".
            realPath = realPath.substring(0, realPath.lastIndexOf("/"));
        }
        //路径中含有转义字符或“空格”时要注意
        File file = new File(realPath);
        realPath = file.getAbsolutePath();
        try {
            // A literal "+" is escaped first so decoding keeps it rather than turning it into a
            // space, while %20 still becomes a space.
            realPath = URLDecoder.decode(realPath.replace("+", "%2B"), "utf-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return realPath;
    }

}
