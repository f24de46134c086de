/*
 * Defines the catalogue of error-code strings for the data import and export feature, and holds no
 * methods or instance state. Each public constant is computed once, during class initialization,
 * by passing the shared prefix, a four-digit number and the shared suffix to
 * StringExtensionsUtil.generateExceptionCode. The leading digit of the number picks the area: 0
 * for shared helpers, 1 for import, 2 for export and 3 for component hooks. The second digit picks
 * the stage within that area. Callers read the fields directly. Because the values come from a
 * method call and not from literals, they are not compile-time constants, so they cannot serve as
 * switch case labels.
 */
package com.caldanor.edp.dxc.common.utils;

import com.caldanor.edp.stream.common.exception.StringExtensionsUtil;

/// <summary>
/// 异常码定义
/// </summary>
public class ExceptionCodeDefineUtil {

    /**
     * Every code in the class is built from this one prefix, so editing it changes all the codes
     * at once. Because it is a constant expression, it is already set before the computed fields
     * below run their initializers in textual order.
     */
    private static final String prefix = "GSP_DIP_IE_";
    /**
     * The suffix is passed to every generateExceptionCode call, like the prefix, so a change here
     * also applies to every code. If that call throws for any field, class initialization fails
     * with ExceptionInInitializerError, and later access to the class throws NoClassDefFoundError.
     */
    private static final String suffix = "";

    /*************公共错误码**********/
    public static final String Common_DataIE_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0000", suffix);
    /**
     * The 00xx block of shared codes runs from 0000 to 0006. A new shared failure should take
     * 0007, which keeps it apart from the 01xx converter codes and the 02xx template codes.
     */
    public static final String Common_GetBeMetaData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0001", suffix);
    public static final String Common_GetBefLcp_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0002", suffix);
    public static final String Common_GetFormServerMgr_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0003", suffix);
    public static final String Common_GetUdtMetadata_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0004", suffix);
    /**
     * This is a different code from the other model-null or model-empty codes: 1102, 1003, 1208,
     * 2007 and 2104. A handler that matches on one of them will not catch the others, so raise the
     * code that belongs to the stage that failed.
     */
    public static final String Common_ModelNull = StringExtensionsUtil.generateExceptionCode(prefix, "0005", suffix);
    public static final String Common_GetICMManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0006", suffix);
    /*************DataConverter错误码**********/
    public static final String Common_DataConverter_IEntityDataToCommonData = StringExtensionsUtil.generateExceptionCode(prefix, "0100", suffix);
    /**
     * The data converter codes fill 0100 to 0103.
     */
    public static final String Common_DataConverter_ExchangeModel2ExcelCommonModel = StringExtensionsUtil.generateExceptionCode(prefix, "0101", suffix);
    public static final String Common_DataConverter_ExchangeObject2ExcelCommonObject = StringExtensionsUtil.generateExceptionCode(prefix, "0102", suffix);
    /**
     * Although its name starts with ImportFileType, this code has the number 0103 and sits in the
     * converter block. It is separate from Import_Excel_FileTypeError (1027) and
     * Export_ExcelLoad_FileType_Error (2100), so the three file-type checks report three different
     * codes.
     */
    public static final String Common_ImportFileType_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0103", suffix);
    /*************Template错误码**********/
    public static final String Common_Template_CreateTemplate_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0200", suffix);
    /**
     * The template codes run from 0200 to 0206, and the next free number is 0207.
     */
    public static final String Common_Template_SetEnumHelp_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0201", suffix);
    public static final String Common_Template_SetAssocHelp_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0202", suffix);
    public static final String Common_Template_SetSheetTitle_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0203", suffix);
    public static final String Common_Template_WriteAssocData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0204", suffix);

    /**
     * The blank line does not start a new group, because the numbering continues at 0205 inside
     * the template block.
     */
    public static final String Common_Template_WriteEnumData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0205", suffix);

    /**
     * This is the highest template number, 0206, so a new template code should start at 0207.
     */
    public static final String Common_Template_GetAssRefData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0206", suffix);


    /*************导入模板错误码**********/
    public static final String Import_Template_EntityNull = StringExtensionsUtil.generateExceptionCode(prefix, "1100", suffix);
    /**
     * The 11xx import-template block is declared before the 10xx Excel-reading block. Declaration
     * order therefore does not follow numeric order, so find a code by its number rather than by
     * its position in the class.
     */
    public static final String Import_CantTemplate_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1101", suffix);
    public static final String Import_Template_ModelNull = StringExtensionsUtil.generateExceptionCode(prefix, "1102", suffix);
    public static final String Import_Template_WorkBookNull = StringExtensionsUtil.generateExceptionCode(prefix, "1103", suffix);
    public static final String Import_Template_ExecuteError = StringExtensionsUtil.generateExceptionCode(prefix, "1104", suffix);
    public static final String Import_Template_StepNull = StringExtensionsUtil.generateExceptionCode(prefix, "1105", suffix);

    /*************Excel读取错误码**********/
    public static final String Import_Excel_EntityEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "1000", suffix);
    /**
     * The Excel-reading block is the largest, with numbers running without a break from 1000 to
     * 1028. A new reading failure should take 1029.
     */
    public static final String Import_Excel_StepNull = StringExtensionsUtil.generateExceptionCode(prefix, "1001", suffix);
    public static final String Import_Excel_StepTypeError = StringExtensionsUtil.generateExceptionCode(prefix, "1002", suffix);
    public static final String Import_Excel_ModelNull = StringExtensionsUtil.generateExceptionCode(prefix, "1003", suffix);
    public static final String Import_Excel_DataNull = StringExtensionsUtil.generateExceptionCode(prefix, "1004", suffix);
    /**
     * Two codes cover a null parent id: 1005 here and 1011 further down. They are distinct values,
     * so the raising code and any handler must use the same one.
     */
    public static final String Import_Excel_ParentIdNull = StringExtensionsUtil.generateExceptionCode(prefix, "1005", suffix);
    public static final String Import_Excel_Extraction_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1006", suffix);
    public static final String Import_Excel_OrganizeChangeSet_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1007", suffix);
    public static final String Import_Excel_OrganizeHelpData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1008", suffix);
    public static final String Import_Excel_ExecuteError = StringExtensionsUtil.generateExceptionCode(prefix, "1009", suffix);
    /**
     * This code for a null row id is 1010. It is unrelated to the parent-id pair at 1005 and 1011.
     */
    public static final String Import_Excel_IDNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1010", suffix);
    public static final String Import_Excel_ParentIDNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1011", suffix);
    public static final String Import_Excel_ConstructComplexData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1012", suffix);
    public static final String Import_Excel_GetAssResult_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1013", suffix);
    public static final String Import_Excel_OrganizeUdtData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1014", suffix);
    public static final String Import_Excel_ConvertData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1015", suffix);
    public static final String Import_Excel_GetWorkBook_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1016", suffix);
    public static final String Import_Excel_GetSheet_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1017", suffix);
    public static final String Import_Excel_FormatError = StringExtensionsUtil.generateExceptionCode(prefix, "1018", suffix);
    public static final String Import_Excel_ReadCell_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1019", suffix);
    public static final String Import_Excel_ReadSheet_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1020", suffix);
    public static final String Import_Excel_ExcelExtractor_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1021", suffix);
    public static final String Import_Excel_ValidateError = StringExtensionsUtil.generateExceptionCode(prefix, "1022", suffix);
    public static final String Import_Excel_FileTemplateError = StringExtensionsUtil.generateExceptionCode(prefix, "1023", suffix);
    public static final String Import_Excel_NoContentError = StringExtensionsUtil.generateExceptionCode(prefix, "1024", suffix);
    /**
     * Dates and date-times are reported apart, with 1025 for a date that fails to format and 1026
     * for a date-time.
     */
    public static final String Import_Excel_FormatDateError = StringExtensionsUtil.generateExceptionCode(prefix, "1025", suffix);
    public static final String Import_Excel_FormateDateTimeError = StringExtensionsUtil.generateExceptionCode(prefix, "1026", suffix);
    public static final String Import_Excel_FileTypeError = StringExtensionsUtil.generateExceptionCode(prefix, "1027", suffix);
    /**
     * This is the last Excel-reading code, 1028.
     */
    public static final String Import_Excel_MasterSlaveChangeSet_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1028", suffix);

    /*************数据库载入错误码**********/
    public static final String Import_DBLoad_ValidateErorr = StringExtensionsUtil.generateExceptionCode(prefix, "1200", suffix);
    /**
     * The database-load codes run from 1200 to 1208.
     */
    public static final String Import_DBLoad_ExecBESave_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1201", suffix);
    public static final String Import_DBLoad_ExecuteError = StringExtensionsUtil.generateExceptionCode(prefix, "1202", suffix);
    public static final String Import_DBLoad_EntityNull = StringExtensionsUtil.generateExceptionCode(prefix, "1203", suffix);
    public static final String Import_DBLoad_DataNull = StringExtensionsUtil.generateExceptionCode(prefix, "1204", suffix);
    public static final String Import_DBLoad_WriteData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1205", suffix);
    /**
     * The step-null code 1206 in this block differs from the Excel-reading step-null code 1001 and
     * from the template step-null code 1105.
     */
    public static final String Import_DBLoad_StepNull = StringExtensionsUtil.generateExceptionCode(prefix, "1206", suffix);
    public static final String Import_DBLoad_StepTypeError = StringExtensionsUtil.generateExceptionCode(prefix, "1207", suffix);
    public static final String Import_DBLoad_ModelNull = StringExtensionsUtil.generateExceptionCode(prefix, "1208", suffix);
    /*************导入校验错误码**********/
    public static final String Import_DataValidate_Component = StringExtensionsUtil.generateExceptionCode(prefix, "1300", suffix);
    /**
     * The validation codes come in Validate and Message pairs: 1301 and 1302 for empty checks,
     * 1303 and 1304 for length, and 1305 and 1306 for uniqueness. In each pair the odd number is
     * the validation code and the even number is the message code.
     */
    public static final String Import_DataValidate_EmptyValidate = StringExtensionsUtil.generateExceptionCode(prefix, "1301", suffix);
    public static final String Import_DataValidate_EmptyMessage = StringExtensionsUtil.generateExceptionCode(prefix, "1302", suffix);
    public static final String Import_DataValidate_LengthValidate = StringExtensionsUtil.generateExceptionCode(prefix, "1303", suffix);
    public static final String Import_DataValidate_LengthMessage = StringExtensionsUtil.generateExceptionCode(prefix, "1304", suffix);
    public static final String Import_DataValidate_UniqueValidate = StringExtensionsUtil.generateExceptionCode(prefix, "1305", suffix);
    /**
     * This is the last validation code, 1306, so a new rule pair would take 1307 and 1308.
     */
    public static final String Import_DataValidate_UniqueMessage = StringExtensionsUtil.generateExceptionCode(prefix, "1306", suffix);
    /*************数据库读取错误码**********/
    public static final String Export_DB_EntityEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2000", suffix);
    /**
     * The database-read block on the export side runs from 2000 to 2008, parallel to the 1xxx
     * import blocks.
     */
    public static final String Export_DB_StepEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2001", suffix);
    public static final String Export_DB_DBReadError = StringExtensionsUtil.generateExceptionCode(prefix, "2002", suffix);
    public static final String Export_DB_DBExtractExecutor_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2003", suffix);
    public static final String Export_DB_GetDataByBEF_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2004", suffix);
    public static final String Export_DB_GetDataByVO_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2005", suffix);
    /**
     * The not-a-database-step code 2006 is separate from the step-empty code 2001 just above it.
     */
    public static final String Export_DB_NotDBStep = StringExtensionsUtil.generateExceptionCode(prefix, "2006", suffix);
    public static final String Export_DB_ModelEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2007", suffix);
    public static final String Export_DB_DataEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2008", suffix);
    /*************Excel导出错误码**********/
    public static final String Export_ExcelLoad_FileType_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2100", suffix);
    /**
     * The Excel-export codes run from 2100 to 2111, and the next free number is 2112.
     */
    public static final String Export_ExcelLoad_WriteData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2101", suffix);
    public static final String Export_ExcelLoad_EntityEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2102", suffix);
    public static final String Export_ExcelLoad_StepEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2103", suffix);
    public static final String Export_ExcelLoad_ModelEmpty = StringExtensionsUtil.generateExceptionCode(prefix, "2104", suffix);
    public static final String Export_ExcelLoad_SearchObjData_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2105", suffix);
    public static final String Export_ExcelLoad_ExcelLoadExecutor = StringExtensionsUtil.generateExceptionCode(prefix, "2106", suffix);
    public static final String Export_ExcelLoad_ValidateError = StringExtensionsUtil.generateExceptionCode(prefix, "2107", suffix);
    /**
     * A bad file path (2108) is reported apart from a stream failure (2109) and from a workbook
     * failure (2110).
     */
    public static final String Export_ExcelLoad_FilePathError = StringExtensionsUtil.generateExceptionCode(prefix, "2108", suffix);
    public static final String Export_ExcelLoad_FileStreamError = StringExtensionsUtil.generateExceptionCode(prefix, "2109", suffix);
    public static final String Export_ExcelLoad_WorkBookError = StringExtensionsUtil.generateExceptionCode(prefix, "2110", suffix);
    /**
     * This is the last Excel-export code, 2111.
     */
    public static final String Export_ExcelLoad_StepError = StringExtensionsUtil.generateExceptionCode(prefix, "2111", suffix);
    /*************组件执行错误码**********/
    public static final String Component_AfterDBExtractionExe = StringExtensionsUtil.generateExceptionCode(prefix, "3000", suffix);
    /**
     * The component codes run from 3000 to 3008, and each is named after an execution point, so
     * the code alone shows which point raised the error.
     */
    public static final String Component_AfterFileExtractionExe = StringExtensionsUtil.generateExceptionCode(prefix, "3001", suffix);
    public static final String Component_BeforeDBUpdateExe = StringExtensionsUtil.generateExceptionCode(prefix, "3002", suffix);
    public static final String Component_AfterDBUpdateExe = StringExtensionsUtil.generateExceptionCode(prefix, "3003", suffix);
    public static final String Component_CustomDBUpdateExe = StringExtensionsUtil.generateExceptionCode(prefix, "3004", suffix);
    public static final String Component_AfterDataConvertExe = StringExtensionsUtil.generateExceptionCode(prefix, "3005", suffix);
    public static final String Component_CustomValidateExe = StringExtensionsUtil.generateExceptionCode(prefix, "3006", suffix);
    public static final String Component_CustomExtractExe = StringExtensionsUtil.generateExceptionCode(prefix, "3007", suffix);
    /**
     * This is the last component code, 3008, so a new execution point should take 3009.
     */
    public static final String Component_FlowsBAErrorExe = StringExtensionsUtil.generateExceptionCode(prefix, "3008", suffix);


}
