/*
 * Holds the segment names that are joined with dots into i18n resource keys. In
 * DataIEI18nServiceImpl, FileName, Models, FileObjectName, Elements, FileElementName and
 * DisplayValue mark whether a key refers to text on a rule, model, object, element or enum value.
 */
package com.caldanor.edp.dataie.manager.i18n;

public class DataIEI18nConstHelper {
    public static final String Name = "Name";
    /**
     * Serves as the last segment of the rule-level key, for example ns.R1.FileName, whose value is
     * read into and out of the rule's Name property.
     */
    public static final String FileName = "FileName";
    public static final String ModelName = "ModelName";
    public static final String Description = "Description";
    public static final String Models = "Models";
    public static final String Code = "Code";
    public static final String Source = "Source";
    public static final String PkgName = "PkgName";
    public static final String MainObject = "MainObject";
    public static final String FileObjectName = "FileObjectName";
    public static final String Elements = "Elements";
    public static final String FileElementName = "FileElementName";
    public static final String DisplayValue = "DisplayValue";
    public static final String UdtName = "UdtName";
    public static final String UdtPkgName = "UdtPkgName";
    public static final String Steps = "Steps";
    public static final String DoBefore = "DoBefore";
    public static final String Custom = "Custom";
    public static final String DoAfter = "DoAfter";
    public static final String ServiceComponent_CompName = "ServiceComponent_CompName";
    public static final String ServiceComponent_MethodName = "ServiceComponent_MethodName";
    public static final String ServiceComponent_MethodDescription = "ServiceComponent_MethodDescription";
    public static final String Comp_ActualParameterList = "Comp_ActualParameterList";


}
