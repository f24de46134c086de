package com.caldanor.edp.das.commonmodel.controlruledef.parser;

import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmFieldControlRuleDef;
import com.fasterxml.jackson.databind.JsonDeserializer;

/**
 * Reads a field's control-rule definition into the definition createCmFieldRuleDefinition builds.
 * A field has no child definitions, so any written are skipped.
 */
public abstract class CmFieldRuleDefParser<T extends CmFieldControlRuleDef> extends CmRuleDefParser<T> {

    @Override
    protected final CmControlRuleDef createCmRuleDef() {
        return createCmFieldRuleDefinition();
    }

    @Override
    protected JsonDeserializer getChildDeserializer(String childTypeName) {
        return null;
    }

    protected abstract CmFieldControlRuleDef createCmFieldRuleDefinition();
}
