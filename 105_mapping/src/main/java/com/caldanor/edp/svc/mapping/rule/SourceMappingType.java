package com.caldanor.edp.svc.mapping.rule;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from both counters, which start
 * at zero.
 */
@Data
public class SourceMappingType {
    /**
     * 映射的总数
     */
    private int targetMappingNum = 0;
    /**
     * BE1 ->属性A ->targetMappingNum=1,表示BE1到RT存在1条路线
     * BE1 ->属性B ->targetMappingNum=1,表示BE1到RT存在1条路线
     * BE1 ->ChildB1 ->属性B1 ->targetMappingNum=1,表示BE1到RT存在1条路线
     * targetMappingNum 为 3
     */

    /**
     * 映射的目标
     */
    private int currentMappingNum = 0;
    /**
     * BE1 ->属性A ->currentMappingNum=1
     * BE1 ->属性B->currentMappingNum =1
     * BE1 ->ChildB1 ->属性B1->currentMappingNum =2
     * currentMappingNum = 4
     */

}
