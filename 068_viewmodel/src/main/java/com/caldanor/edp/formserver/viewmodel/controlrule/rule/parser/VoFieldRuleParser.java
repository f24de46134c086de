/*
 * Reuses the common field-rule parsing and only supplies the instance to fill, so parsed field
 * rules come back as VoFeildControlRule.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule.parser;

import com.caldanor.edp.das.commonmodel.controlrule.CmFieldControlRule;
import com.caldanor.edp.das.commonmodel.controlrule.parser.CmFieldRuleParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoFeildControlRule;

public class VoFieldRuleParser extends CmFieldRuleParser {
    @Override
    protected CmFieldControlRule createCmFieldRuleDefinition() {
        return new VoFeildControlRule();
    }
}
