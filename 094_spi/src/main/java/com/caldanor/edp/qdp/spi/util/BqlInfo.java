/*
 * Carries a BQL string with its variable names and a two-level map of rule dimensions. The
 * variable list can be swapped by setter, but the rule map is only reachable as the live instance
 * from its getter.
 */
package com.caldanor.edp.qdp.spi.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BqlInfo {
    private String bqlString;

    public String getBqlString() {
        return bqlString;
    }

    public void setBqlString(String bqlString) {
        this.bqlString = bqlString;
    }

    /**
     * 自定义变量
     */
    private List<String> variables = new ArrayList<String>();
    public List<String> getVariables(){
        return variables;
    }
    /**
     * Replaces the list reference itself, so passing null makes getVariables return null
     * afterwards.
     */
    public void setVariables(List<String> variables) {
        this.variables = variables;
    }

    /**
     * 规则维度映射
     */
    private HashMap<String, HashMap<String, String>> ruleDimensions = new HashMap<String, HashMap<String, String>>();
    public HashMap<String, HashMap<String, String>> getRuleDimensions(){
        return ruleDimensions;
    }
}
