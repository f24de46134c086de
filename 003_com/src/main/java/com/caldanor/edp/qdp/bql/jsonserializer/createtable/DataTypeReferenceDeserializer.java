/*
 * Shared property reader for data-type-reference deserializers. It handles one property, Name,
 * whose value is a JSON array of identifier objects. Each element is decoded through the
 * JsonDomFactory singleton and appended to the reference's existing name list.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public abstract class DataTypeReferenceDeserializer<T> extends AbstractJsonDeserializer<T> {
    public void readPropertyValue(JsonParser reader, String propertyName, DataTypeReference dataTypeReference, DeserializationContext deserializationContext) {
        switch (propertyName) {
            case "Name":
                // The list returned by getName is filled in place, so it must already exist.
                // Reading a second Name key would add to the earlier entries rather than replace
                // them.
                readName(dataTypeReference.getName(), reader, deserializationContext);
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                // This error message uses the fully qualified class name from getName, not the
                // simple name.
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), dataTypeReference.getClass().getName(), propertyName));
        }
    }

    private void readName(List<Identifier> identifiers, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        // Every element must be an object. The loop ends at the first token that is not a
        // START_OBJECT, and readArrayEnd is left to consume the end of the array.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            try {
                Identifier identifier = (Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
                identifiers.add(identifier);
            } catch (Exception e) {
                // Any failure while decoding an element, including a failed cast, is rethrown
                // wrapped in a RuntimeException.
                throw new RuntimeException(e);
            }

        }
        SerializerUtils.readArrayEnd(reader);
    }
}
