/*
 * Writes a SchemaObjectName as a JSON object with the node type, BEID, EntitySourceID and, when
 * present, a nested TableRule object, using the same field names SchemaObjectNameDeserializer
 * accepts. Plain strings go through SerializerUtils.writePropertyValue, while the rule is handed
 * to JsonDomFactory so that RuleSerializer writes it. An invalid node type fails before anything
 * is written, and I/O errors are rethrown unchecked.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SchemaObjectNameSerializer extends AbstractJsonSerializer<SchemaObjectName> {
    private SchemaObjectNameSerializer() {
    }

    private static SchemaObjectNameSerializer schemaObjectNameSerializer;

    public static SchemaObjectNameSerializer getInstance(){
        if(schemaObjectNameSerializer == null){
            schemaObjectNameSerializer = new SchemaObjectNameSerializer();
        }

        return schemaObjectNameSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // This check runs before writeStartObject, so a wrong node type leaves the generator
        // untouched.
        if (!(node instanceof SchemaObjectName)) {
            IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"SchemaObjectName"));
        }

        SchemaObjectName schemaObjectName = (SchemaObjectName) node;
        try {
            writer.writeStartObject();
            writeNodeType(schemaObjectName, writer);
            writeBEID(schemaObjectName.getBEID(), writer);
            writeEntitySourceID(schemaObjectName.getEntitySourceID(), writer);
            // TableRule comes last, and its nested object must be complete before writeEndObject
            // closes this one.
            writeTableRule(schemaObjectName.getTableRule(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeBEID(String bEID, JsonGenerator writer){
        SerializerUtils.writePropertyValue(writer,"BEID",bEID);
    }

    private void writeEntitySourceID(String entitySourceID, JsonGenerator writer){
        SerializerUtils.writePropertyValue(writer,"EntitySourceID",entitySourceID);
    }

    private void writeTableRule(Rule tableRule, JsonGenerator writer, SerializerProvider serializerProvider){
        // A missing rule omits the TableRule field. SchemaObjectNameDeserializer then never calls
        // setTableRule, so the rule keeps whatever value a new SchemaObjectName starts with.
        if(tableRule == null){
            return;
        }

        // The name is written on its own so that the factory's serializer can write the value as a
        // full object, starting with its own writeStartObject.
        SerializerUtils.writePropertyName(writer,"TableRule");
        JsonDomFactory.getInstance().executeJsonSerializer(tableRule,writer,serializerProvider);
    }
}
