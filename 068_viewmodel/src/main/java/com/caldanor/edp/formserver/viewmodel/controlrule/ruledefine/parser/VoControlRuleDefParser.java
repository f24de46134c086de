/*
 * Supplies the view-model types to the common-model rule parser: a VoControlRuleDef as the root
 * definition, and a view-object parser for its children.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.parser;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.parser.CmRuleDefParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoControlRuleDef;

public class VoControlRuleDefParser extends CmRuleDefParser<VoControlRuleDef> {
    @Override
    protected final CmControlRuleDef createCmRuleDef() {
        return new VoControlRuleDef();
    }

    @Override
    protected JsonDeserializer getChildDeserializer(String childTypeName) {
        return new VoObjectControlRuleDefParser();
    }
}
