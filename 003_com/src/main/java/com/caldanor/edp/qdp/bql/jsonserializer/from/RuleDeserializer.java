/*
 * Reads a Rule from JSON one field at a time. jsonDeserialize builds an empty Rule and keeps
 * calling readProperty while the parser sits on a field name, and readProperty fills RuleType or
 * RuleName from the value. Any other field name stops deserialization with a localized error.
 * getInstance creates the single instance lazily.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class RuleDeserializer extends AbstractJsonDeserializer<Rule> {
    private RuleDeserializer() {
    }

    private static RuleDeserializer ruleDeserializer;

    public static RuleDeserializer getInstance(){
        if(ruleDeserializer == null){
            ruleDeserializer = new RuleDeserializer();
        }

        return ruleDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        Rule rule = new Rule();

        // The loop ends once the current token is no longer a field name, so each readProperty
        // call must leave the parser on the next token. An object with no fields returns a Rule
        // with nothing set.
        while(reader.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(reader, rule);
        }

        return rule;
    }

    private void readProperty(JsonParser reader, Rule rule) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        Object obj = null;
        switch (propertyName) {
            case "RuleType":
                obj = SerializerUtils.readPropertyValue(reader);
                // A null value leaves the property unset; any other value is stored through
                // toString.
                if (obj != null) {
                    rule.setRuleType(obj.toString());
                }
                break;
            case "RuleName":
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null) {
                    rule.setRuleName(obj.toString());
                }
                break;
            default:
                IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"TableRule",propertyName));
        }
    }
}
