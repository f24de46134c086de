/*
 * Makes createCmRuleDef final and delegates it to createCmEntityRuleDef. Subclasses can therefore
 * only start from an object definition, but they still choose child deserializers themselves.
 */
package com.caldanor.edp.das.commonmodel.controlruledef.parser;

import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmControlRuleDef;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmEntityControlRuleDef;

/**
 * Reads an object's control-rule definition into the definition createCmEntityRuleDef builds.
 */
public abstract class CmEntityControlRuleDefParser<T extends CmEntityControlRuleDef> extends CmRuleDefParser<T> {

    @Override
    protected final CmControlRuleDef createCmRuleDef() {
        return createCmEntityRuleDef();
    }

    protected abstract CmEntityControlRuleDef createCmEntityRuleDef();
}
