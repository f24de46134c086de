/*
 * Builds the string error codes used as the code argument of DipCommonException. Each code joins a
 * fixed prefix, a four-digit number and a suffix, once, when the class initializes. Numbers are
 * grouped by hundreds: 40xx is the import flow, 41xx is file extraction and its per-format
 * executors, 42xx to 45xx are the later import steps and templates, 46xx is the export flow, 47xx
 * and 48xx are export steps, and 49xx is flow-engine control.
 */
package com.caldanor.edp.dxf.flows.spi.customexception;

public class ExceptionCodeHelper {
    /**
     * Prefix and suffix are compile-time constants, so their values exist before the public codes
     * below call GenerateExceptionCode during static initialization.
     */
    private static final String prefix = "GSP_DIP_IE_";

    private static final String suffix = "";
    //流程相关报错异常
    public static final String Import_Flow_Error = GenerateExceptionCode(prefix, "4000", suffix);
    public static final String Import_Flow_MetaDataNull = GenerateExceptionCode(prefix, "4001", suffix);
    public static final String Import_Flow_Stop = GenerateExceptionCode(prefix, "4002", suffix);
    public static final String Import_Flow_Complete = GenerateExceptionCode(prefix, "4003", suffix);
    public static final String Import_Flow_Fail = GenerateExceptionCode(prefix, "4004", suffix);
    //文件处理步骤相关步骤
    public static final String Import_File_Extract = GenerateExceptionCode(prefix, "4100", suffix);
    //文件处理不同类型执行器异常
    public static final String Import_File_ExcelExecute = GenerateExceptionCode(prefix, "4101", suffix);
    public static final String Import_File_XMLExecute = GenerateExceptionCode(prefix, "4102", suffix);
    public static final String Import_File_PdfExecute = GenerateExceptionCode(prefix, "4103", suffix);
    public static final String Import_File_WPSExecute = GenerateExceptionCode(prefix, "4104", suffix);
    //数据导入预处理步骤相关异常
    public static final String Import_Data_Transfer = GenerateExceptionCode(prefix, "4200", suffix);
    //数据导入校验步骤相关异常
    public static final String Import_Data_Validate = GenerateExceptionCode(prefix, "4300", suffix);
    //导入更新步骤相关异常

    public static final String Import_DB_UpDate = GenerateExceptionCode(prefix, "4400", suffix);
    /**
     * Template failures take their own hundred, 4500, between the import update step and the
     * export flow range.
     */
    public static final String Import_Template_Error = GenerateExceptionCode(prefix, "4500", suffix);

    //导出流程相关报错异常
    public static final String Export_Flow_Error = GenerateExceptionCode(prefix, "4600", suffix);
    public static final String Export_Flow_MetaDataNull = GenerateExceptionCode(prefix, "4601", suffix);
    public static final String Export_Flow_Stop = GenerateExceptionCode(prefix, "4602", suffix);
    public static final String Export_Flow_Complete = GenerateExceptionCode(prefix, "4603", suffix);
    public static final String Export_Flow_Fail = GenerateExceptionCode(prefix, "4604", suffix);
    //数据导出数据抽取步骤相关异常
    public static final String Export_DB_Extract = GenerateExceptionCode(prefix, "4700", suffix);
    //数据导出导出步骤相关异常
    public static final String Export_File_UpDate = GenerateExceptionCode(prefix, "4800", suffix);
    /**
     * The 480x codes follow the import file executors' pattern: 4800 is the general step code and
     * 4801 to 4803 are per-format codes.
     */
    public static final String Export_File_ExcelUpDate = GenerateExceptionCode(prefix, "4801", suffix);
    public static final String Export_File_PDFUpdate = GenerateExceptionCode(prefix, "4802", suffix);
    public static final String Export_File_WpsUpDate = GenerateExceptionCode(prefix, "4803", suffix);
    //流程引擎流程控制异常
    public static final String CreateFlowController_Error = GenerateExceptionCode(prefix, "4900", suffix);
    public static final String FlowExcute_Error = GenerateExceptionCode(prefix, "4901", suffix);
    public static final String InitializeFlow_Error = GenerateExceptionCode(prefix, "4902", suffix);
    public static final String GetRunningStep_Error = GenerateExceptionCode(prefix, "4903", suffix);
    public static final String CreateStepExecutor_Error = GenerateExceptionCode(prefix, "4904", suffix);
    /**
     * FileExecutorFactory raises 4905 and 4906 when it cannot produce an update or extract
     * executor.
     */
    public static final String UpdateExecutorFactory_Error = GenerateExceptionCode(prefix, "4905", suffix);
    public static final String ExtractExecutorFactory_Error = GenerateExceptionCode(prefix, "4906", suffix);
    /**
     * Joins the three parts in order using positional format specifiers. A null part is formatted
     * as the text null rather than causing an exception.
     */
    public static String GenerateExceptionCode(String prefix, String code, String suffix) {
        return String.format("%1$s%2$s%3$s", prefix, code, suffix);
    }
}
