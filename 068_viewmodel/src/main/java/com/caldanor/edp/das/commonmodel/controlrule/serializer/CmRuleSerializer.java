package com.caldanor.edp.das.commonmodel.controlrule.serializer;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.util.Map;

/**
 * Writes a control rule: the ID of the part it rules, its values by rule name, and its child rules
 * as one array per child type name (each through the serializer its class names).
 * CmControlRuleParser reads the same form.
 */
public class CmRuleSerializer extends JsonSerializer<CmControlRule> {

    @Override
    public void serialize(CmControlRule controlRule, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(jsonGenerator);
        SerializerUtils.writePropertyValue(jsonGenerator, "RuleObjectId", controlRule.getRuleObjectId());
        SerializerUtils.writePropertyName(jsonGenerator, "ControlRuleValues");
        SerializerUtils.writeStartObject(jsonGenerator);
        for (Map.Entry<String, ControlRuleValue> value : controlRule.getControlRuleValues().entrySet()) {
            SerializerUtils.writePropertyValue(jsonGenerator, value.getKey(), value.getValue() == null ? null : value.getValue().name());
        }
        SerializerUtils.writeEndObject(jsonGenerator);
        SerializerUtils.writePropertyName(jsonGenerator, "ChildRules");
        SerializerUtils.writeStartObject(jsonGenerator);
        for (Map.Entry<String, Map<String, CmControlRule>> childRules : controlRule.getChildRules().entrySet()) {
            SerializerUtils.writePropertyValue(jsonGenerator, childRules.getKey(), childRules.getValue().values());
        }
        SerializerUtils.writeEndObject(jsonGenerator);
        SerializerUtils.writeEndObject(jsonGenerator);
    }
}
