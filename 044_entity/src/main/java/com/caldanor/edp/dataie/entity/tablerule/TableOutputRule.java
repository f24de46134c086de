/*
 * Table output rule that takes all its state, the form code and export element IDs, from
 * ObjectOutputRule.
 */
package com.caldanor.edp.dataie.entity.tablerule;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.tablerule.common.ObjectOutputRule;

public class TableOutputRule extends ObjectOutputRule {

    public TableOutputRule() {
    }

    public TableOutputRule(JsonNode jsonNode) {
        super(jsonNode);
    }
}
