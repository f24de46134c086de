/*
 * Public-field holder for one function parameter; every value, including the order number and the
 * allow-null flag, is a String.
 */
package com.caldanor.edp.qdp.api.qdpformular;

public class FuncParamInfo {
    public String Id;
    public String OrderNumber;
    public String Code;
    public String Name;
    public String ParamMap;
    public String Description;
    public String AllowNull;
    public String DefaultValue;
    public String FieldType;
    public String FieldConfig;
}
