package com.caldanor.edp.das.commonmodel.controlrule.parser;

import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.caldanor.edp.das.commonmodel.controlrule.CmEntityControlRule;

/**
 * Reads an object's control rule into the rule createCmEntityRule builds.
 */
public abstract class CmEntityControlRuleParser extends CmControlRuleParser {

    @Override
    protected final CmControlRule createCmRule() {
        return createCmEntityRule();
    }

    protected abstract CmEntityControlRule createCmEntityRule();
}
