/*
 * Holds the string codes used by the QDP runtime exceptions. Each value is passed to CAF as the
 * exception code, and CommonRuntimeException also uses its code as the key for the localized text.
 */
package com.caldanor.edp.qdp.api.exception;

public class RuntimeExceptionCodes {
    /**
     * Codes 0001 to 0021 use the GSP_QDP_QO_RUNTIME_ prefix with a four-digit sequence suffix, and
     * renaming a value changes the key that is looked up.
     */
    public static final String CommonRuntimeException = "GSP_QDP_QO_RUNTIME_COMMON_RUNTIME_EXCEPTION_0001";
    public static final String  DataSrcNotExists = "GSP_QDP_QO_RUNTIME_DATASRC_NOT_EXISTS_0002";
    public static final String RepeatAddDataProperty = "GSP_QDP_QO_RUNTIME_REPEAT_ADD_DATA_PROPERTY_0003";
    public static final String CanntGetDataModel = "GSP_QDP_QO_RUNTIME_CANNT_GET_DATA_MODEL_0004";
    public static final String CanntGetDataProperty = "GSP_QDP_QO_RUNTIME_CANNT_GET_DATA_PROPERTY_0005";
    public static final String CanntFindQueryObjectCode = "GSP_QDP_QO_RUNTIME_CANNT_FIND_QUERYOBJECT_CODE_0006";
    public static final String OrganizeDataFailed  = "GSP_QDP_QO_RUNTIME_ORGANIZE_DATA_FAILED_0007";
    public static final String CanntGetSubClass = "GSP_QDP_QO_RUNTIME_CANNT_GET_SUB_CLASS_0008";
    public static final String ConvertDateFailed = "GSP_QDP_QO_RUNTIME_CONVERT_DATE_FAILED_0009";
    public static final String ConvertResultFailed =  "GSP_QDP_QO_RUNTIME_CONVERT_RESULT_FAILED_0010";
    public static final String ProcessUnitExecuteFailed = "GSP_QDP_QO_RUNTIME_PROCESS_UNIT_EXECUTE_FAILED_0011";
    public static final String CompareSymbolNotExists = "GSP_QDP_QO_RUNTIME_COMPARE_SYMBOL_NOT_EXISTS_0012";
    /**
     * QORuntimeException takes its code as an argument, so codes without a dedicated exception
     * class, like this one, can be raised through it.
     */
    public static final String GetQODeterminationsAndValidation = "GSP_QDP_QO_RUNTIME_GET_DETERMINATIONS_VALIDATION_0013";
    public static final String FrontFilterCondition = "GSP_QDP_QO_RUNTIME_DATASET_FILTER_0014";
    public static final String PDFPrint = "GSP_QDP_QO_RUNTIME_PDF_EXPORT_0015";
    public static final String ExcelExport = "GSP_QDP_QO_RUNTIME_EXCEL_EXPORT_0016";
    public static final String deleteCache = "GSP_QDP_QO_RUNTIME_DELETE_CACHE_ERROR_0017";
    public static final String commonCache = "GSP_QDP_QO_RUNTIME_COMMON_CACHE_ERROR_0018";
    /**
     * Raised by QueryResultWithTypeDeserializer when a JSON object holds a property name that it
     * does not handle.
     */
    public static final String propName = "GSP_QDP_QO_RUNTIME_UNDEFINED_PROP_NAME_0019";
    public static final String matchName = "GSP_QDP_QO_RUNTIME_NOT_MATCHED_NAME_0020";
    public static final String natureError = "GSP_QDP_QO_RUNTIME_NATURE_ERROR_0021";
    /**
     * Neither of the two tree-info codes carries a numeric suffix.
     */
    public static final String StepLength = "GSP_QDP_QO_RUNTIME_TREEINFO_STEPLENGTH";
    public static final String PathFieldType = "GSP_QDP_QO_RUNTIME_TREEINFO_PATHFIELD";
    /**
     * Uses the shorter GSP_QDP_RUNTIME_ prefix and is raised by TextNotAllowSortingException.
     */
    public static final String TextNotAllowSorting = "GSP_QDP_RUNTIME_0024";
}
