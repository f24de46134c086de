/*
 * Extends the process unit contract with a collection of child units, a settable parallel flag and
 * a settable maximum thread number.
 */
package com.caldanor.edp.qdp.api.processunit;

/**
 * 嵌套代码单元,拥有子代码单元
 */
public interface INestedProcessUnit extends IProcessUnit {
    /**
     * 子代码单元
     */
    ProcessUnitCollection getChildren();

    /**
     * 是否并行
     */
    boolean getIsParallel();

    void setIsParallel(boolean value);

    /**
     * 最大并行线程数
     */
    int getMaxThreadNum();

    public void setMaxThreadNum(int maxThreadNum);
}
