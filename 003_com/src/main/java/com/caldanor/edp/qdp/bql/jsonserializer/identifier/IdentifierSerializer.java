/*
 * Writes an Identifier node as a JSON object holding its node type and its Value string;
 * IdentifierDeserializer reads the Value property back. getInstance returns a lazily created
 * shared instance, and generator IOExceptions are rethrown unchecked.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.identifier;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class IdentifierSerializer extends AbstractJsonSerializer<Identifier> {
    private static IdentifierSerializer identifierSerializer;

    private IdentifierSerializer() {
    }

    public static IdentifierSerializer getInstance() {
        if (identifierSerializer == null) {
            identifierSerializer = new IdentifierSerializer();
        }
        return identifierSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other node type is rejected with a localized error before writing starts.
        if (!(node instanceof Identifier)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "Identifier"));
        }
        Identifier identifier = (Identifier) node;
        try {
            writer.writeStartObject();

            writeNodeType(identifier, writer);

            // Value has no null check around it, so the Value key is written whenever
            // serialization reaches this point.
            SerializerUtils.writePropertyValue(writer, "Value", identifier.getValue());

            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
