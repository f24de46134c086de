/*
 * Marks a table import that has no settings of its own; both constructors only defer to
 * ObjectInputRule for the shared keys.
 */
package com.caldanor.edp.dataie.entity.tablerule;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectInputRule;

/**
 * table表导入规则
 * 当前暂无规则属性配置
 * 该类对外继承公共的部分公共属性
 */
public class TableInputRule extends ObjectInputRule {
    public TableInputRule() {
    }

    public TableInputRule(JsonNode jsonNode) {
        super(jsonNode);
    }
}
