/*
 * Shared string constants: metadata type names, the "1" value that selects export, a record-rule
 * prefix, and the error codes passed to DipCommonException, of which the controller raises only
 * GSP_DIP_IE_8001, for every missing id or body.
 */
package com.caldanor.edp.dataie.rule.manage.constant;

public class ConstantStr {
    public final static String BE = "GSPBusinessEntity";
    public final static String VO = "GSPViewModel";
    /**
     * The ruleType query parameter is compared with this value; exactly "1" maps to
     * RuleType.DataExport and every other value, including null, maps to DataImport.
     */
    public final static String ONE = "1";

    public final static String RECORDRULE = "RecordRule_";

    // 异常码定义
    public static final String GSP_DIP_IE_8001 = "GSP_DIP_IE_8001";
    public static final String GSP_DIP_IE_8002 = "GSP_DIP_IE_8002";
    public static final String GSP_DIP_IE_8003 = "GSP_DIP_IE_8003";
    public static final String GSP_DIP_IE_8004 = "GSP_DIP_IE_8004";

    public static final String GSP_DIP_IE_8005 = "GSP_DIP_IE_8005";

    public static final String GSP_DIP_IE_8006 = "GSP_DIP_IE_8006";
    public static final String GSP_DIP_IE_8007 = "GSP_DIP_IE_8007";
    public static final String GSP_DIP_IE_8008 = "GSP_DIP_IE_8008";
    public static final String GSP_DIP_IE_8009 = "GSP_DIP_IE_8009";
    public static final String GSP_DIP_IE_8010 = "GSP_DIP_IE_8010";
    public static final String GSP_DIP_IE_8011 = "GSP_DIP_IE_8011";
    public static final String GSP_DIP_IE_8012 = "GSP_DIP_IE_8012";
    public static final String GSP_DIP_IE_8013 = "GSP_DIP_IE_8013";
    public static final String GSP_DIP_IE_8014 = "GSP_DIP_IE_8014";
    public static final String GSP_DIP_IE_8015 = "GSP_DIP_IE_8015";
    public static final String GSP_DIP_IE_8016 = "GSP_DIP_IE_8016";
}
