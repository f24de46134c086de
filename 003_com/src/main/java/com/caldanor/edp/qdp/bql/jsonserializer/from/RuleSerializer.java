/*
 * Writes a Rule as a JSON object holding its node type, RuleType and RuleName, in that order, and
 * RuleDeserializer reads these back by name. The type check, the lazily created shared instance
 * and the wrapping of I/O errors follow the same pattern as the other serializers in this package.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class RuleSerializer extends AbstractJsonSerializer<Rule> {
    private RuleSerializer() {
    }

    private static RuleSerializer ruleSerializer;

    public static RuleSerializer getInstance(){
        if(ruleSerializer == null){
            ruleSerializer = new RuleSerializer();
        }

        return ruleSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Non-Rule nodes are rejected with a localized message naming Rule before the cast is
        // attempted.
        if(!(node instanceof Rule)){
            IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"Rule"));
        }

        Rule rule = (Rule)node;
        try{
            writer.writeStartObject();
            writeNodeType(rule,writer);
            // Both string fields are passed to writePropertyValue even when null, unlike the
            // nested-node writers, which skip null children.
            writeRuleType(rule.getRuleType(),writer);
            writeRuleName(rule.getRuleName(),writer);
            writer.writeEndObject();
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }

    private void writeRuleType(String ruleType, JsonGenerator writer){
        SerializerUtils.writePropertyValue(writer,"RuleType",ruleType);
    }

    private void writeRuleName(String ruleName, JsonGenerator writer){
        SerializerUtils.writePropertyValue(writer,"RuleName",ruleName);
    }
}
