/*
 * Writing logic shared by determination types. writeProperties emits ID, Code, Name and
 * Description, then the ExecuteCondition object if one is set. It writes only properties, so a
 * subclass must open the object before calling it and close it afterwards.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class DeterminationSerializer<T> extends AbstractJsonSerializer<T> {
    protected void writeProperties(Determination dtm, JsonGenerator writer, SerializerProvider serializerProvider) {
        SerializerUtils.writePropertyValue(writer, "ID", dtm.getId());
        SerializerUtils.writePropertyValue(writer, "Code", dtm.getCode());
        SerializerUtils.writePropertyValue(writer, "Name", dtm.getName());
        SerializerUtils.writePropertyValue(writer, "Description", dtm.getDescription());
        // If writing the condition fails, the error is rethrown unchecked, so the caller sees it.
        try {
            writeExecuteCondition(dtm.getExecuteCondition(), writer, serializerProvider);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void writeExecuteCondition(ExecuteCondition executeCondition, JsonGenerator writer, SerializerProvider serializerProvider) throws Exception {
        // With no condition the key is omitted entirely, so a reader never calls the condition
        // setter.
        if (executeCondition == null)
            return;
        SerializerUtils.writePropertyName(writer, "ExecuteCondition");
        // The key must be written before the factory call, which writes the value for it.
        JsonConvertorFactory.getInstance().executeJsonSerializer(executeCondition, writer, null,serializerProvider);
    }
}
