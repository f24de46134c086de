/*
 * Plugs view-model types into the common control-rule parser. The top-level rule is created as a
 * VoControlRule, and every child, whatever its type name, is read by VoObjectControlRuleParser.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule.parser;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.caldanor.edp.das.commonmodel.controlrule.parser.CmControlRuleParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoControlRule;

public class VoControlRuleParser extends CmControlRuleParser {
    @Override
    protected JsonDeserializer getChildDeserializer(String childTypeName) {
        return new VoObjectControlRuleParser();
    }

    @Override
    protected CmControlRule createCmRule() {
        return new VoControlRule();
    }
}
