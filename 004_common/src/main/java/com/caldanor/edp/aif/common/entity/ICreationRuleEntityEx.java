/*
 * Extended creation rule contract that also carries the source and target Be names as plain
 * strings beside the rule's ids.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;

/** 
 类名:ICreationRuleEntityEx.java

 源数据生成规则元数据
*/
public interface ICreationRuleEntityEx extends ICreationRuleEntity, ISlimCreationRuleEntityEx {
    String getSourceBeName();

    void setSourceBeName(String value);

    String getTargetBeName();

    void setTargetBeName(String value);
}
