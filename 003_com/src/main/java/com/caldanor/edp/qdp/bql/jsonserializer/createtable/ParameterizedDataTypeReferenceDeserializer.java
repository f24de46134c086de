/*
 * Adds reading of a Parameters array to data type reference deserializers. Each element is built
 * as a Literal through the JsonDomFactory and appended to the reference's own parameter list.
 * Subclasses call readPropertyValue for names they do not handle. Parameters is taken here, and
 * every other name goes on to DataTypeReferenceDeserializer.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.ParameterizedDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.Literal;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.util.List;

public abstract class ParameterizedDataTypeReferenceDeserializer<T> extends
    DataTypeReferenceDeserializer<T> {

  protected void readPropertyValue(JsonParser reader, String propertyName,
      ParameterizedDataTypeReference dataTypeRef, DeserializationContext deserializationContext) {
    switch (propertyName) {
      case "Parameters":
        // Parameters are appended to the list returned by getParameters, so they are added after
        // whatever that list already holds rather than replacing it.
        readParameters(dataTypeRef.getParameters(), reader, deserializationContext);
        break;
      default:
        super.readPropertyValue(reader, propertyName, dataTypeRef, deserializationContext);
        break;
    }
  }

  private void readParameters(List<Literal> parameters, JsonParser reader,
      DeserializationContext deserializationContext) {
    SerializerUtils.readArrayStart(reader);
    // Each array element must be an object, and the loop stops at the first token that is not
    // START_OBJECT. If an element fails, the exception is wrapped with a message about the data
    // type parameter before being rethrown.
    while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
      try {
        Literal parameter = (Literal) JsonDomFactory.getInstance()
            .executeJsonDeserializer(reader, deserializationContext);
        parameters.add(parameter);
      } catch (Exception e) {
        throw new RuntimeException("Failed to deserialize a data type parameter", e);
      }
    }
    SerializerUtils.readArrayEnd(reader);
  }
}
