/*
 * The middle level of view-object rule parsing: supplies a VoObjectControlRuleDef for an object
 * rule and parses that rule's children as field rules.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.parser;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmEntityControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.parser.CmEntityControlRuleDefParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoObjectControlRuleDef;

public class VoObjectControlRuleDefParser
        extends CmEntityControlRuleDefParser<VoObjectControlRuleDef> {
    @Override
    protected final CmEntityControlRuleDef createCmEntityRuleDef() {
        return new VoObjectControlRuleDef(null);
    }

    @Override
    protected JsonDeserializer getChildDeserializer(String childTypeName) {
        return new VoFieldControlRuleDefParser();
    }
}
