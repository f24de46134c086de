/*
 * Writes a QODetermination as a JSON object: the node type, the properties the inherited
 * DeterminationSerializer writes, TriggerType, and CustomAction only when an action is set. The
 * property names match the cases QODeterminationDeserializer reads, and that class rebuilds
 * CustomAction through the same JsonConvertorFactory.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.determination.qo.QODetermination;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QODeterminationSerializer extends DeterminationSerializer<QODetermination> {

    private QODeterminationSerializer() {
    }

    public static QODeterminationSerializer getInstance() {
        return new QODeterminationSerializer();
    }

    @Override
    public void serialize(QODetermination qoDtm, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(qoDtm, jsonGenerator);
            writeProperties(qoDtm, jsonGenerator, serializerProvider);
            // A null trigger type makes toString() throw NullPointerException, which the catch
            // below wraps in an IOException.
            SerializerUtils.writePropertyValue(jsonGenerator, "TriggerType", qoDtm.getDtmTriggerType().toString());
            writeQODtmAction(qoDtm, jsonGenerator, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void writeQODtmAction(QODetermination qoDtm, JsonGenerator writer, SerializerProvider provider) throws Exception {
        // With no action, the CustomAction key is left out entirely, so the reader never runs its
        // CustomAction case and sets no action.
        if(qoDtm == null || qoDtm.getAction() == null){
            return;
        }
        SerializerUtils.writePropertyName(writer, "CustomAction");
        JsonConvertorFactory.getInstance().executeJsonSerializer(qoDtm.getAction(), writer, null, provider);
    }
}
