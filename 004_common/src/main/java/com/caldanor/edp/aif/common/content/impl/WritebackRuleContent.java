/*
 * Rule content for a WritebackRuleEntity that adds nothing to RuleContent; it only names
 * WritebackRuleEntity as the class used to load "entity".
 */
package com.caldanor.edp.aif.common.content.impl;

import com.caldanor.edp.aif.common.content.IWritebackRuleContent;
import com.caldanor.edp.aif.common.entity.impl.WritebackRuleEntity;

/** 
 类名:WritebackRuleContent.java

 回写规则内容
*/
public class WritebackRuleContent extends RuleContent<WritebackRuleEntity> implements IWritebackRuleContent {
    //region EntityClass
    @Override
    protected Class<WritebackRuleEntity> GetEntityClass() {
        return WritebackRuleEntity.class;
    }
    //endregion
}
