/*
 * Constants naming the resource file and service unit passed to DipCommonException.
 */
package com.caldanor.edp.dxf.flows.spi.customexception;

public class ExceptionUtil {
    /** 资源文件名称 */
    public static final String MetadataID = "dip-dataie-common.properties";
    /** 服务单元名称 */
    public static final String ServiceUnitCode = "pfcommon";
}
