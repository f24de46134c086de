/*
 * Reads a SchemaObjectName from JSON. jsonDeserialize loops over field names, and readProperty
 * stores BEID and EntitySourceID as strings and TableRule as a nested Rule. The nested rule is
 * parsed by JsonDomFactory, which dispatches on the embedded object, and the result is cast to
 * Rule. An unexpected field aborts with a localized error naming SchemaObjectName.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class SchemaObjectNameDeserializer extends AbstractJsonDeserializer<SchemaObjectName> {
    private SchemaObjectNameDeserializer() {
    }

    private static SchemaObjectNameDeserializer schemaObjectNameDeserializer;

    public static SchemaObjectNameDeserializer getInstance(){
        if(schemaObjectNameDeserializer == null){
            schemaObjectNameDeserializer = new SchemaObjectNameDeserializer();
        }

        return schemaObjectNameDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SchemaObjectName objectName = new SchemaObjectName();

        // The loop ends the same way as in the other readers, so each readProperty call has to
        // move the parser off the current field.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, objectName, deserializationContext);
        }

        return objectName;
    }

    private void readProperty(JsonParser reader, SchemaObjectName objectName, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        Object obj = null;
        // The value is read up front for every field except TableRule. That object must stay
        // unread so the factory deserializer can consume it. For an unknown field the value is
        // still read before the error is thrown.
        if (!"TableRule".equals(propertyName)) {
            obj = SerializerUtils.readPropertyValue(reader);
        }

        switch (propertyName) {
            case "BEID":
                if (obj != null) {
                    objectName.setBEID(obj.toString());
                }
                break;
            case "EntitySourceID":
                if (obj != null) {
                    objectName.setEntitySourceID(obj.toString());
                }
                break;
            case "TableRule":
                // If the factory returns anything other than a Rule, the cast fails with a
                // ClassCastException.
                objectName.setTableRule((Rule) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"SchemaObjectName",propertyName));
        }
    }

}
