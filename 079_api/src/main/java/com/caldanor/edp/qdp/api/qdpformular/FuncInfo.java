/*
 * Public-field holder for a function definition: its id, code, name and other descriptive strings,
 * plus its parameter and result descriptor lists, all null until assigned.
 */
package com.caldanor.edp.qdp.api.qdpformular;

import java.util.List;

public class FuncInfo {
    public String ID;
    public String Code;
    public String Name;
    public String SrcType;
    public String SU;
    public String DataSrc;
    public String Description;
    public String FilterStr;
    public String MetadataObject;
    public String SelectEntitys;
    public List<FuncParamInfo> funcParamInfos;
    public List<FuncResultInfo> funcResultInfos;
}
