/*
 * Two shared string constants naming the import and export file extension keys.
 */
package com.caldanor.edp.dataie.entity.common;

public class ConstantStrUtil {
    //文件导入扩展
    public static final String IMPORT_FILE_EXTENSION = "ImportFileExtension";
    //文件导出扩展
    public static final String EXPORT_FILE_EXTENSION = "ExportFileExtension";
}
