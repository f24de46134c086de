/*
 * Writes a definition as one JSON object in a fixed order: RuleObjectType, the ControlRuleItems
 * array, the ChildControlRules object, then whatever writeExtendInfos adds, and finally the
 * closing of the object. Extra properties therefore sit inside the same object after the children,
 * and CmRuleDefParser skips any property names it does not know.
 */
package com.caldanor.edp.das.commonmodel.controlruledef.serializer;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmControlRuleDef;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.util.Map;

/**
 * Writes a control-rule definition: its object type, its rule items, and its child definitions
 * by child type name (each through the serializer its class names). CmRuleDefParser reads the same
 * form. Subclasses add their own properties in writeExtendInfos.
 */
public class CmRuleDefSerializer<T extends CmControlRuleDef> extends JsonSerializer<T> {

    @Override
    public void serialize(T controlRuleDefinition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        SerializerUtils.writeStartObject(jsonGenerator);
        SerializerUtils.writePropertyValue(jsonGenerator, "RuleObjectType", controlRuleDefinition.getRuleObjectType());
        SerializerUtils.writePropertyName(jsonGenerator, "ControlRuleItems");
        SerializerUtils.writeStartArray(jsonGenerator);
        // Items are written in the iteration order of getControlRuleItems. The map key itself is
        // not written, only each item's own RuleName, which the parser uses as the key when
        // reading back.
        for (ControlRuleDefItem item : controlRuleDefinition.getControlRuleItems().values()) {
            SerializerUtils.writeStartObject(jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "RuleName", item.getRuleName());
            SerializerUtils.writePropertyValue(jsonGenerator, "RuleDisplayName", item.getRuleDisplayName());
            SerializerUtils.writePropertyValue(jsonGenerator, "Description", item.getDescription());
            // A null default is written as null instead of calling name() on it.
            SerializerUtils.writePropertyValue(jsonGenerator, "DefaultRuleValue",
                    item.getDefaultRuleValue() == null ? null : item.getDefaultRuleValue().name());
            SerializerUtils.writeEndObject(jsonGenerator);
        }
        SerializerUtils.writeEndArray(jsonGenerator);
        SerializerUtils.writePropertyName(jsonGenerator, "ChildControlRules");
        SerializerUtils.writeStartObject(jsonGenerator);
        for (Map.Entry<String, ControlRuleDefinition> child : controlRuleDefinition.getChildControlRules().entrySet()) {
            // One value per child type name, matching the parser, which reads exactly one
            // definition under each name.
            SerializerUtils.writePropertyValue(jsonGenerator, child.getKey(), child.getValue());
        }
        SerializerUtils.writeEndObject(jsonGenerator);
        // Runs after ChildControlRules is closed and before the outer object ends, so an override
        // must write complete name and value pairs and must not close the object.
        writeExtendInfos(controlRuleDefinition, jsonGenerator, serializerProvider);
        SerializerUtils.writeEndObject(jsonGenerator);
    }

    /**
     * Empty by default, so a plain definition carries only the three properties above.
     */
    protected void writeExtendInfos(T controlRuleDefinition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    }
}
