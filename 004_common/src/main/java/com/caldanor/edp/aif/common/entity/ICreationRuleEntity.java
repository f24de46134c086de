/*
 * Creation rule contract: a mapping entity plus an enabled flag, which is a primitive boolean and
 * so never null.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntity;

/** 
 类名:ICreationRuleEntity.java

 源数据生成规则元数据
*/
public interface ICreationRuleEntity extends IMappingEntity, ISlimCreationRuleEntity {
    boolean getIsEnabled();

    void setIsEnabled(boolean value);
}
