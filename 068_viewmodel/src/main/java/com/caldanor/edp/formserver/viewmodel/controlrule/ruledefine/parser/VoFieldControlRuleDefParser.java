/*
 * Supplies the common-model field rule parser with a VoFieldControlRuleDef as the field-level
 * definition it builds.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.parser;

import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmFieldControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.parser.CmFieldRuleDefParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoFieldControlRuleDef;

public class VoFieldControlRuleDefParser
        extends CmFieldRuleDefParser<VoFieldControlRuleDef> {
    @Override
    protected final CmFieldControlRuleDef createCmFieldRuleDefinition() {
        return new VoFieldControlRuleDef(null);
    }
}
