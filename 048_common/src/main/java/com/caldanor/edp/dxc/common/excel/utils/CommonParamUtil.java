/*
 * Holds shared names and numbers for the Excel import/export code: fixed sheet names, field keys,
 * VBA helper prefixes and limits. Three methods look up localized sheet-name and suffix text
 * through I18nUtil.
 */
package com.caldanor.edp.dxc.common.excel.utils;

public class CommonParamUtil {
    public static final String HELP_FIELD_NOTE = "GSP_DIP_IE_7021";//帮助字段说明

    /**
     * Each lookup runs on every call, so the text follows the current language. An empty result
     * falls back to the built-in Chinese default.
     */
    public static String EXCEL_GUIDE_SHEETNAME(){
        String sheetName= I18nUtil.getI18nInfo("GSP_DIP_IE_7001");
        return    sheetName.isEmpty() ? "填写指南" : sheetName; }  //Excel指南表的名称
    public static String ASSOCIATION_HELP(){
        String temp=I18nUtil.getI18nInfo("GSP_DIP_IE_7022");
        return temp.isEmpty() ? "_帮助" : temp; } //关联帮助的后缀，未取到多语时默认为"_帮助"
    public static String ENUM_HELP(){
        String temp=I18nUtil.getI18nInfo("GSP_DIP_IE_7023");
        return temp.isEmpty() ? "_枚举帮助" : temp; }  //枚举帮助的后缀，未取到多语时默认为"_枚举帮助"

    /**
     * This sheet name is fixed and not localized, unlike the guide sheet name.
     */
    public static final String EXCEL_VBA_SHEETNAME = "VBACodes1234aaa";
    public static final String DIP_NULL_VBA_TEST = "DIP_NULL_VBA_TEST";//空模板单元测试vba验证空指针
    public static final String HELP_INFO_SHEETNAME = "HELP_INFO_SHEET";//存储帮助信息表的名称
    public static final int VBA_START_ROWINDEX = 4;//vba表起始行索引
    public static final String ID = "ID";//后台业务id
    public static final String PARENTID = "PARENTID";//后台业务父级id
    public static final String IDISNULL = "IDISNULL";//前台是否为空id

    //    vba代码中帮助信息字段的头
    public static final String FORVALUE = "forValue";
    public static final String HELP = "Help";
    public static final String get = "get";
    public static final String set = "set";
    public static final String fields = "fields";

    public static final String HELPID = "_HELPID";//帮助ID字段名称的后缀
    public static final int DATA_VALIDATE_NUM = 1000;//设置数据验证的有效长度
}
