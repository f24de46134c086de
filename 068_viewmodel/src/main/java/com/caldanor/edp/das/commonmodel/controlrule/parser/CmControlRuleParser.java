/*
 * Builds a control rule from JSON. deserialize first gets an empty rule from the subclass through
 * createCmRule. It then dispatches on each property name, filling the rule's object ID and its
 * values by rule name, and calls readChildRules for the groups of child rules. For each child type
 * name, a subclass either supplies a deserializer through getChildDeserializer or returns null to
 * have that group skipped. Every loop stops as soon as the current token is no longer a field
 * name, or an object start for array elements.
 */
package com.caldanor.edp.das.commonmodel.controlrule.parser;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the form CmRuleSerializer writes into the rule createCmRule builds. Each array of child
 * rules is read by getChildDeserializer of its child type name (skipped where that gives null).
 * Unknown properties are skipped. Leaves the parser after the object's end.
 */
public abstract class CmControlRuleParser extends JsonDeserializer<CmControlRule> {

    @Override
    public CmControlRule deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // The rule exists before any token is read, so an object with no properties still yields a
        // rule of the subclass's type with nothing set.
        CmControlRule controlRule = createCmRule();
        SerializerUtils.readStartObject(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            switch (propName) {
                case "RuleObjectId":
                    controlRule.setRuleObjectId(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "ControlRuleValues":
                    SerializerUtils.readStartObject(jsonParser);
                    while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
                        String ruleName = SerializerUtils.readPropertyName(jsonParser);
                        // A rule name that appears twice keeps the value read last.
                        controlRule.getControlRuleValues().put(ruleName,
                                SerializerUtils.readPropertyValue_Enum(jsonParser, ControlRuleValue.class, ControlRuleValue.values(), null));
                    }
                    SerializerUtils.readEndObject(jsonParser);
                    break;
                case "ChildRules":
                    readChildRules(controlRule, jsonParser, deserializationContext);
                    break;
                default:
                    // Skipping the whole value keeps the parser on the next property name, so an
                    // unknown property does not end the loop.
                    SerializerUtils.skipValue(jsonParser);
            }
        }
        SerializerUtils.readEndObject(jsonParser);
        return controlRule;
    }

    protected abstract JsonDeserializer getChildDeserializer(String childTypeName);

    protected abstract CmControlRule createCmRule();

    private void readChildRules(CmControlRule controlRule, JsonParser jsonParser, DeserializationContext deserializationContext) {
        SerializerUtils.readStartObject(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String childTypeName = SerializerUtils.readPropertyName(jsonParser);
            JsonDeserializer childDeserializer = getChildDeserializer(childTypeName);
            if (childDeserializer == null) {
                // Skipping the whole array and continuing leaves no entry for this type name, not
                // even an empty map.
                SerializerUtils.skipValue(jsonParser);
                continue;
            }
            // The LinkedHashMap keeps children in written order. A child whose rule object ID
            // repeats an earlier one replaces it but keeps the earlier position.
            Map<String, CmControlRule> childRules = new LinkedHashMap<>();
            SerializerUtils.readStartArray(jsonParser);
            while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                CmControlRule childRule;
                try {
                    // The child deserializer must return a CmControlRule, or the cast throws
                    // ClassCastException.
                    childRule = (CmControlRule) childDeserializer.deserialize(jsonParser, deserializationContext);
                } catch (IOException e) {
                    // JsonDeserializer.deserialize declares IOException but this method does not,
                    // so it is rethrown unchecked with the child type name to show which group
                    // failed.
                    throw new RuntimeException("ChildRules " + childTypeName, e);
                }
                childRules.put(childRule.getRuleObjectId(), childRule);
            }
            SerializerUtils.readEndArray(jsonParser);
            // A child type name written twice replaces the map read for it earlier.
            controlRule.getChildRules().put(childTypeName, childRules);
        }
        SerializerUtils.readEndObject(jsonParser);
    }
}
