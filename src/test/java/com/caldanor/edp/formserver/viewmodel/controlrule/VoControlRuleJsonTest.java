package com.caldanor.edp.formserver.viewmodel.controlrule;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm.CommonFieldRuleNames;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmRuleNames;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoFeildControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoObjControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoFieldControlRuleDef;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoObjectControlRuleDef;
import com.caldanor.edp.formserver.viewmodel.json.model.ViewModelContentSerializerTest;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

class VoControlRuleJsonTest {

    @Test
    void objectRuleDefinitionAndRulesOfAViewObjectRoundTrip() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        IGspCommonObject object = ViewModelContentSerializerTest.buildViewModel().getMainObject();
        String elementId = object.getContainElements().get(0).getID();

        VoObjectControlRuleDef definition = new VoObjectControlRuleDef(null);
        ((VoFieldControlRuleDef) definition.getChildControlRules().get("Element"))
                .getControlRuleItems().get(CommonFieldRuleNames.Length).setDefaultRuleValue(ControlRuleValue.Allow);
        VoObjectControlRuleDef readDefinition = mapper.readValue(mapper.writeValueAsString(definition), VoObjectControlRuleDef.class);
        VoFieldControlRuleDef readFieldDefinition = (VoFieldControlRuleDef) readDefinition.getChildControlRules().get("Element");
        assertSame(readDefinition, readFieldDefinition.getParentRuleDefinition());
        assertEquals(ControlRuleValue.Allow, readFieldDefinition.getControlRuleItems().get(CommonFieldRuleNames.Length).getDefaultRuleValue());
        assertEquals("GspViewElement", readFieldDefinition.getRuleObjectType());

        VoObjControlRule rule = new VoObjControlRule();
        rule.setRuleObjectId(object.getID());
        rule.getControlRuleValues().put(CmRuleNames.Name, ControlRuleValue.Forbiddon);
        VoFeildControlRule fieldRule = new VoFeildControlRule();
        fieldRule.setRuleObjectId(elementId);
        fieldRule.getControlRuleValues().put(CommonFieldRuleNames.Required, ControlRuleValue.Allow);
        Map<String, CmControlRule> fieldRules = new LinkedHashMap<>();
        fieldRules.put(elementId, fieldRule);
        rule.getChildRules().put("Element", fieldRules);
        VoObjControlRule readRule = mapper.readValue(mapper.writeValueAsString(rule), VoObjControlRule.class);
        assertEquals(ControlRuleValue.Forbiddon, readRule.getControlRuleValues().get(CmRuleNames.Name));
        VoFeildControlRule readFieldRule = assertInstanceOf(VoFeildControlRule.class, readRule.getChildRules().get("Element").get(elementId));
        assertEquals(ControlRuleValue.Allow, readFieldRule.getControlRuleValues().get(CommonFieldRuleNames.Required));
    }
}
