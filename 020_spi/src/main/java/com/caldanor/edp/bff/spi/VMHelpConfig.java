/*
 * Mutable bean that holds one help configuration as paired getters and setters; IHelpMapping
 * returns these in a map keyed by string. No accessor validates or copies its value.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.spi.utils.ReflectInfo;

import java.util.ArrayList;

/**
 * 帮助配置信息类
 */
public class VMHelpConfig {

    //帮助id
    private String helpId;

    //该帮助调用的特殊方法的反射信息
    private ArrayList<ReflectInfo> actionRecord;

    public final String getHelpId() {
      return helpId;
    }

    public final void setHelpId(String value) {
      helpId = value;
    }

    /**
     * 特殊方法反射信息集合
     */
    public final ArrayList<ReflectInfo> getActionRecord() {
        // Returns the stored list itself, so changes made through it show up in this config; it
        // stays null until setActionRecord is called.
        return actionRecord;
    }

    public final void setActionRecord(ArrayList<ReflectInfo> value) {
        actionRecord = value;
    }


    /////////////////////权限设置///////////////////
    private boolean useCustomAuthInfo = false;
    /**
     * False until a setter runs.
     */
    public boolean getUseCustomAuthInfo()
    {
        return useCustomAuthInfo;
    }

    public void setUseCustomAuthInfo(boolean useCustomAuthInfo)
    {
        this.useCustomAuthInfo = useCustomAuthInfo;
    }


    /**
     * Starts as an empty string rather than null, as helpElementID does; filterCondition and
     * orderbyCondition start as null.
     */
    private String voID = "";
    public String getVoID()
    {
        return voID;
    }

    public void setVoID(String voID)
    {
        this.voID = voID;
    }

    private String helpElementID = "";
    public String getHelpElementID()
    {
        return this.helpElementID;
    }

    public void setHelpElementID(String helpElementID) {
        this.helpElementID = helpElementID;
    }

    //配置期过滤条件
    private String filterCondition;
    public String getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    //配置期排序条件
    private String orderbyCondition;
    public String getOrderbyCondition() {
        return orderbyCondition;
    }

    public void setOrderbyCondition(String orderbyCondition) {
        this.orderbyCondition = orderbyCondition;
    }
}
