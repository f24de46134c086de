/*
 * Contract for elements whose name can be read and replaced.
 */
package com.caldanor.edp.pmf.bpmn.model;

/**
 * 表示元素具有名称。
 */
public interface IHasNameElement {
    /**
     * 获取或设置当前元素的名称。
     */
    String getName();

    void setName(String value);

}
