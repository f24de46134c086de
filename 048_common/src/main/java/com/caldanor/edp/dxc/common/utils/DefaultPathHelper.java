/*
 * Builds the default export template folder by appending an OS-specific relative path to the
 * CAF_BOOT_HOME environment variable. The TEMPLATEPATH constants name the generic template files
 * by extension.
 */
package com.caldanor.edp.dxc.common.utils;

import com.caldanor.edp.dxc.common.logger.DxcLogHelper;

/**
 * @classDesc: 如果没有自定义导出模板，需要有一个默认的
 */
public class DefaultPathHelper {


    /*通用模板名称*/
    public static final String TEMPLATEPATH_XLS = "exceltemplate.xls";
    public static final String TEMPLATEPATH_XLSM = "exceltemplate.xlsm";
    public static final String TEMPLATEPATH_XLSX = "exceltemplate.xlsx";
    public static final String TEMPLATEPATH_ET = "exceltemplate.et";
    public static final String TEMPLATEPATH_ETT = "exceltemplate.ett";
    /*Windows模板缺省保存相对路径*/
    public static final String WIN_DEFAULTPATH = "\\config\\platform\\runtime\\dip\\exceltemplate\\";
    /*Linux模板缺省保存相对路径*/
    public static final String UNIX_DEFAULTPATH = "/config/platform/runtime/dip/exceltemplate/";

    /**
     * @return 模板缺省保存路径（按操作系统拼接在 CAF_BOOT_HOME 之后）
     */
    public static String getDefaultPath() {
        String os = System.getProperty("os.name");
        String systemName = "win";
        String caf_boot_home = System.getenv("CAF_BOOT_HOME");
        DxcLogHelper.info("APP启动脚本路径：" + caf_boot_home);
        String defaultpath;
        // Any os.name starting with "win", ignoring case, gets the backslash path and all others
        // get the slash path. If CAF_BOOT_HOME is unset, the concatenation produces a path
        // beginning with "null".
        if (os.toLowerCase().startsWith(systemName)) {
            defaultpath = caf_boot_home + WIN_DEFAULTPATH;
        } else {
            defaultpath = caf_boot_home + UNIX_DEFAULTPATH;
        }
        return defaultpath;
    }
}
