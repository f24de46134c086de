/*
 * Adds four setters for an object's rules. Two cover child objects and use the names in
 * CmEntityRuleNames; two cover fields and use the names in CommonDataTypeRuleNames. Each setter
 * only hands the item and its rule name to the inherited setControlRuleItem, so the stored key
 * comes from the constant, not from anything read off the item.
 */
package com.caldanor.edp.das.commonmodel.controlruledef.entity;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm.CommonDataTypeRuleNames;

/**
 * Control-rule definition of an object of the common model: rules over its child objects and its
 * fields.
 */
public class CmEntityControlRuleDef extends CmControlRuleDef {

    public CmEntityControlRuleDef(ControlRuleDefinition parentRuleDefinition) {
        super(parentRuleDefinition);
    }

    public void setAddChildEntityControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CmEntityRuleNames.AddChildEntity, item);
    }

    public void setModifyChildEntitiesControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CmEntityRuleNames.ModifyChildEntities, item);
    }

    /**
     * The field rules reuse the data-type rule names instead of names defined in this package.
     */
    public void setAddFieldControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonDataTypeRuleNames.AddField, item);
    }

    public void setModifyFieldsControlRule(ControlRuleDefItem item) {
        setControlRuleItem(CommonDataTypeRuleNames.ModifyFields, item);
    }
}
