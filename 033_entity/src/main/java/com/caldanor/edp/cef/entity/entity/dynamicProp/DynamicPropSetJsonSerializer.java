/*
 * Jackson serializer that writes a dynamic property set as one flat JSON object. Each pair becomes
 * a field whose name is the property name and whose value Jackson serializes by its runtime type.
 */
package com.caldanor.edp.cef.entity.entity.dynamicProp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class DynamicPropSetJsonSerializer extends JsonSerializer<IDynamicPropSet> {
    @Override
    public void serialize(IDynamicPropSet dynamicPropSet, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeStartObject();
        // A null set still produces an empty object {} rather than JSON null.
        if (dynamicPropSet != null) {
            for (IDynamicPropPair pair : dynamicPropSet) {
                jsonGenerator.writeFieldName(pair.getPropName());
                // Nested objects or collections are handed back to Jackson for serialization.
                jsonGenerator.writeObject(pair.getPropValue());
            }
        }
        jsonGenerator.writeEndObject();
    }
}
