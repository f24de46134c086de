/*
 * Holds string constants used as message codes in two numbered series, GSP_Caf_I18N from 0401 to
 * 0412 and GSP_Svc_Expression from 0501 to 0520, each number used once.
 */
package com.caldanor.edp.svc.expression.api;

/**
 * Has no instance state; the fields are compile-time constants, so Java copies their values into
 * callers when those are compiled, and changing a code needs the callers rebuilt.
 */
public class SemanticExprErrorDefinition {
	//region AddI18NResourceError
	public static final String Resx_LoadMetadata_Error = "GSP_Caf_I18N_0401";
	public static final String Resx_ImportResx_Error = "GSP_Caf_I18N_0402";
	public static final String Resx_GenerateCS_Error = "GSP_Caf_I18N_0403";
	public static final String Resx_CloseEditor_Error = "GSP_Caf_I18N_0404";
	public static final String Resx_DeleteDTI18nResource_Error = "GSP_Caf_I18N_0405";
	public static final String Resx_UpdateDTI18nResource_Error = "GSP_Caf_I18N_0406";
	public static final String Resx_ExtractI18nResouce_Error = "GSP_Caf_I18N_0407";
	public static final String Resx_MergeI18nResouce_Error = "GSP_Caf_I18N_0408";
	public static final String Resx_ExtractChangeSet_Error = "GSP_Caf_I18N_0409";
	public static final String Resx_MergeChangeSet_Error = "GSP_Caf_I18N_0410";
	public static final String Resx_DeleteDTResource_Error = "GSP_Caf_I18N_0411";
	/**
	 * The I18N block stops at 0412; the expression block below starts its own series at 0501 with
	 * a different prefix.
	 */
	public static final String Resx_UpdateDTResource_Error = "GSP_Caf_I18N_0412";
	//endregion


	//region Error
	public static final String Err_Evaluator_RepeatAddObject = "GSP_Svc_Expression_0501";
	public static final String Err_Evaluator_RepeatAddSessionVariable = "GSP_Svc_Expression_0502";
	public static final String Err_Evaluator_RepeatAddContextVariable = "GSP_Svc_Expression_0503";
	public static final String Err_Evaluator_RepeatAddEntity = "GSP_Svc_Expression_0504";
	public static final String Err_Invalid_ExpressionText = "GSP_Svc_Expression_0505";
	public static final String Err_Evaluator_ScriptControlEval = "GSP_Svc_Expression_0506";
	/**
	 * Term_SemanticExpression sits at 0507 between Err_ entries, so the series mixes Err_ and
	 * Term_ constants instead of keeping them in separate ranges.
	 */
	public static final String Term_SemanticExpression = "GSP_Svc_Expression_0507";
	public static final String Err_Evaluator_FileNotFound_FuncAssembly = "GSP_Svc_Expression_0508";
	public static final String Err_Expression_Evaluator = "GSP_Svc_Expression_0509";
	public static final String Err_Evaluator_NotFound_SessionVariable = "GSP_Svc_Expression_0510";
	public static final String Err_Evaluator_NotFound_ContextVariable = "GSP_Svc_Expression_0511";
	public static final String Err_Evaluator_NotFound_FuncInstance = "GSP_Svc_Expression_0512";
	public static final String Err_Evaluator_NotFound_EntityValue = "GSP_Svc_Expression_0513";
	public static final String Err_Evaluator_Invalid_Collection = "GSP_Svc_Expression_0514";
	/**
	 * The six Term_Exception_ constants take 0515 through 0520, the last numbers in the series, so
	 * the next new code would follow 0520.
	 */
	public static final String Term_Exception_Type = "GSP_Svc_Expression_0515";
	public static final String Term_Exception_Message = "GSP_Svc_Expression_0516";
	public static final String Term_Exception_Source = "GSP_Svc_Expression_0517";
	public static final String Term_Exception_HelpLink = "GSP_Svc_Expression_0518";
	public static final String Term_Exception_StackTrace = "GSP_Svc_Expression_0519";
	public static final String Term_Exception_InnerException = "GSP_Svc_Expression_0520";
	//endregion
}
