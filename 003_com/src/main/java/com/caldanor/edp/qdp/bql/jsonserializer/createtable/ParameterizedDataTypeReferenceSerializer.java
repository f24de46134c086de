/*
 * Extends data type reference serialization with a Parameters array of Literal nodes, written
 * after the properties from DataTypeReferenceSerializer. Each literal is serialized through the
 * JsonDomFactory, in list order.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.createtable.ParameterizedDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.Literal;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public abstract class ParameterizedDataTypeReferenceSerializer<T> extends
    DataTypeReferenceSerializer<T> {

  protected void writeProperties(ParameterizedDataTypeReference dataTypeRef, JsonGenerator writer,
      SerializerProvider serializerProvider) {
    // The base properties are written first, so Parameters follows them. Subclasses such as
    // SqlDataTypeReferenceSerializer write their own properties after this method returns.
    super.writeProperties(dataTypeRef, writer, serializerProvider);

    writeParameters(dataTypeRef.getParameters(), writer, serializerProvider);
  }

  private void writeParameters(List<Literal> parameters, JsonGenerator writer,
      SerializerProvider serializerProvider) {
    // A null or empty list writes no property at all, so on reading no Parameters name appears and
    // the reference's list is left as constructed.
    if (parameters == null || parameters.size() == 0) {
      return;
    }

    SerializerUtils.writePropertyName(writer, "Parameters");
    try {
      writer.writeStartArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    for (Literal parameter : parameters) {
      JsonDomFactory.getInstance().executeJsonSerializer(parameter, writer, serializerProvider);
    }
    try {
      writer.writeEndArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
