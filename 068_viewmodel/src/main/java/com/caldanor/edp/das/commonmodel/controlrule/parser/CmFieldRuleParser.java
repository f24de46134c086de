package com.caldanor.edp.das.commonmodel.controlrule.parser;

import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.caldanor.edp.das.commonmodel.controlrule.CmFieldControlRule;
import com.fasterxml.jackson.databind.JsonDeserializer;

/**
 * Reads a field's control rule into the rule createCmFieldRuleDefinition builds. A field has no
 * child rules, so any written are skipped.
 */
public abstract class CmFieldRuleParser extends CmControlRuleParser {

    @Override
    protected final CmControlRule createCmRule() {
        return createCmFieldRuleDefinition();
    }

    @Override
    protected JsonDeserializer getChildDeserializer(String childTypeName) {
        return null;
    }

    protected abstract CmFieldControlRule createCmFieldRuleDefinition();
}
