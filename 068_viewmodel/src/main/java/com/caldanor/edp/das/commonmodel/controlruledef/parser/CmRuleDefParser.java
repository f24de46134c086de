/*
 * Builds a control-rule definition from JSON. deserialize gets the starting definition from
 * createCmRuleDef, then dispatches on each property. It reads the object type directly, reads each
 * array element as a rule item through readControlRuleItem, and hands child definitions to
 * readChildControlRules. Subclasses supply the starting definition and, for each child type name,
 * the deserializer to use. The result is returned through an unchecked cast to T, so
 * createCmRuleDef must build an instance of T or the caller fails with ClassCastException where it
 * uses the value.
 */
package com.caldanor.edp.das.commonmodel.controlruledef.parser;

import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefItem;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleDefinition;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmControlRuleDef;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads the form CmRuleDefSerializer writes into the definition createCmRuleDef builds: a rule
 * item read replaces the built one of the same name, and each child definition is read by
 * getChildDeserializer of its child type name (skipped where that gives null) and gets this
 * definition as parent. Unknown properties are skipped. Leaves the parser after the object's end.
 */
public abstract class CmRuleDefParser<T extends CmControlRuleDef> extends JsonDeserializer<T> {

    @Override
    @SuppressWarnings("unchecked")
    public T deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // Created first, so items read below go into the definition the subclass prepared, and
        // items whose names are not read keep what createCmRuleDef put there.
        CmControlRuleDef ruleDefinition = createCmRuleDef();
        SerializerUtils.readStartObject(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            switch (propName) {
                case "RuleObjectType":
                    ruleDefinition.setRuleObjectType(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "ControlRuleItems":
                    SerializerUtils.readStartArray(jsonParser);
                    while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                        ControlRuleDefItem item = readControlRuleItem(jsonParser);
                        // Each item is keyed by its own RuleName as read, so a repeated name keeps
                        // the later item.
                        ruleDefinition.getControlRuleItems().put(item.getRuleName(), item);
                    }
                    SerializerUtils.readEndArray(jsonParser);
                    break;
                case "ChildControlRules":
                    readChildControlRules(ruleDefinition, jsonParser, deserializationContext);
                    break;
                default:
                    SerializerUtils.skipValue(jsonParser);
            }
        }
        SerializerUtils.readEndObject(jsonParser);
        // The compiler cannot check that createCmRuleDef returned a T, hence the suppressed
        // warning.
        return (T) ruleDefinition;
    }

    protected abstract CmControlRuleDef createCmRuleDef();

    protected abstract JsonDeserializer getChildDeserializer(String childTypeName);

    private void readChildControlRules(CmControlRuleDef ruleDefinition, JsonParser jsonParser, DeserializationContext deserializationContext) {
        SerializerUtils.readStartObject(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String childTypeName = SerializerUtils.readPropertyName(jsonParser);
            JsonDeserializer childDeserializer = getChildDeserializer(childTypeName);
            // Skipping the value and continuing leaves no entry and no parent link for this type
            // name.
            if (childDeserializer == null) {
                SerializerUtils.skipValue(jsonParser);
                continue;
            }
            ControlRuleDefinition childDefinition;
            try {
                // Each child type name holds a single definition object here, unlike control
                // rules, where each type name holds an array.
                childDefinition = (ControlRuleDefinition) childDeserializer.deserialize(jsonParser, deserializationContext);
            } catch (IOException e) {
                // JsonDeserializer.deserialize declares IOException but this method does not, so
                // it is rethrown unchecked with the child type name to show which child failed.
                throw new RuntimeException("ChildControlRules " + childTypeName, e);
            }
            // Whatever parent the child deserializer gave the definition is replaced with this one
            // before the child is stored.
            childDefinition.setParentRuleDefinition(ruleDefinition);
            // A child type name written twice replaces the definition read for it earlier.
            ruleDefinition.getChildControlRules().put(childTypeName, childDefinition);
        }
        SerializerUtils.readEndObject(jsonParser);
    }

    private ControlRuleDefItem readControlRuleItem(JsonParser jsonParser) {
        // A fresh item is used for each array element; properties absent from the JSON stay at
        // ControlRuleDefItem's defaults.
        ControlRuleDefItem item = new ControlRuleDefItem();
        SerializerUtils.readStartObject(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            switch (propName) {
                case "RuleName":
                    item.setRuleName(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "RuleDisplayName":
                    item.setRuleDisplayName(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "Description":
                    item.setDescription(SerializerUtils.readPropertyValue_String(jsonParser));
                    break;
                case "DefaultRuleValue":
                    // The serializer writes this as the constant's name(), or null when no default
                    // is set.
                    item.setDefaultRuleValue(SerializerUtils.readPropertyValue_Enum(jsonParser, ControlRuleValue.class, ControlRuleValue.values(), null));
                    break;
                default:
                    SerializerUtils.skipValue(jsonParser);
            }
        }
        SerializerUtils.readEndObject(jsonParser);
        return item;
    }
}
