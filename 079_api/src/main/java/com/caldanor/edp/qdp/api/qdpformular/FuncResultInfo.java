/*
 * Public-field holder for one function result column; ColType starts as "0" and the rest start as
 * null.
 */
package com.caldanor.edp.qdp.api.qdpformular;

public class FuncResultInfo {
    public String SrcCol;
    public String ColName;
    public String Description;
    public String ColType = "0";
    public String Aggregation;
    public String ColumnFieldType;

}
