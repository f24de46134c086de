/*
 * Rebuilds a SqlDataTypeReference from JSON by reading field names until the parser is no longer
 * on one. Only SqlDataTypeOption is handled here, and it is read as an enum value. Parameters and
 * the other shared names are passed to ParameterizedDataTypeReferenceDeserializer, which takes
 * Parameters itself and sends the rest on to the data type base reader.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class SqlDataTypeReferenceDeserializer extends
    ParameterizedDataTypeReferenceDeserializer<SqlDataTypeReference> {

  /**
   * Shared instance, created on the first getInstance call; the private constructor leaves
   * getInstance as the only way to get one.
   */
  private static SqlDataTypeReferenceDeserializer sqlDataTypeReferenceDeserializer;

  public static SqlDataTypeReferenceDeserializer getInstance() {
    if (sqlDataTypeReferenceDeserializer == null) {
      sqlDataTypeReferenceDeserializer = new SqlDataTypeReferenceDeserializer();
    }

    return sqlDataTypeReferenceDeserializer;
  }

  private SqlDataTypeReferenceDeserializer() {

  }

  @Override
  public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
    SqlDataTypeReference sqlDataTypeRef = new SqlDataTypeReference();

    // Each pass consumes one name and its value. An object with no fields gives a reference whose
    // properties are left at their defaults.
    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
      try {
        readProperty(reader, sqlDataTypeRef, deserializationContext);
      } catch (Exception e) {
        throw e;
      }
    }

    return sqlDataTypeRef;
  }

  private void readProperty(JsonParser reader, SqlDataTypeReference sqlDataTypeRef,
      DeserializationContext deserializationContext) {
    String propertyName = SerializerUtils.readPropertyName(reader);
    switch (propertyName) {
      case "SqlDataTypeOption":
        // readEnum is given the enum class, the full set of values and SqlDataTypeOption.None.
        sqlDataTypeRef.setSqlDataTypeOption(SerializerUtils
            .readEnum(reader, SqlDataTypeOption.class, SqlDataTypeOption.values(),
                SqlDataTypeOption.None));
        break;
      default:
        super.readPropertyValue(reader, propertyName, sqlDataTypeRef, deserializationContext);
        break;
    }
  }
}
