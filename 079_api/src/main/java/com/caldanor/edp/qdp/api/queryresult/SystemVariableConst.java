/*
 * Recognizes reserved system variable names; PAGE_INDEX is the only one.
 */
package com.caldanor.edp.qdp.api.queryresult;

public class SystemVariableConst {
    /**
     * 当前页
     */
    public static final String PAGE_INDEX = "@pageIndex@";

    /**
     * 获取系统变量判断。
     *
     * @param variableName 变量名称。
     * @return true：是系统变量。false：不是系统变量。
     */
    public static boolean isSystemVariable(String variableName) {
        boolean result = false;
        // Only an exact match with PAGE_INDEX yields true; a null name throws
        // NullPointerException, since a switch on a String dereferences it.
        switch (variableName) {
            case PAGE_INDEX:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
