/*
 * Source-generation process contract that adds only a creation rule id to the business process
 * contract.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimCreationProcessEntity;

/** 
 类名:ICreationProcessEntity.java

 源生成流程元数据
*/
public interface ICreationProcessEntity extends IBizProcessEntity, ISlimCreationProcessEntity {
    String getCreationRuleId();

    void setCreationRuleId(String value);
}
