/*
 * Public-field holder for formula compilation: a function id, two maps keyed by param id, a
 * manager code and a group flag stored as a String.
 */
package com.caldanor.edp.qdp.api.qdpformular;

import java.util.HashMap;

public class FormularCompileInfo {
    public String funcid;
    //key是paramId value是Js代码
    public HashMap<String, String> paramInfos;
    //key是paramId value是列名
    public HashMap<String, String> resultColNames;
    public String qomanagercode;
    public String isgroup;
}
