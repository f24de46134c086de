package com.caldanor.edp.qdp.bql.api;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface IRuleDimension {

    /**
     * 分组规则表操作
     * @param dimension
     * @return
     */
    String ruleTableDimention(String dimension);
}
