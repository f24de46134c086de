/*
 * Writes a SqlDataTypeReference as one JSON object in this order: node type, the parameterized
 * data type properties including any Parameters, and finally SqlDataTypeOption. A node of another
 * type raises a localized RuntimeException before anything is written. IOExceptions from the
 * generator are wrapped in RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SqlDataTypeReferenceSerializer extends
    ParameterizedDataTypeReferenceSerializer<SqlDataTypeReference> {

  /**
   * Shared instance, created on the first getInstance call; the private constructor leaves
   * getInstance as the only way to get one.
   */
  private static SqlDataTypeReferenceSerializer sqlDataTypeReferenceSerializer;

  public static SqlDataTypeReferenceSerializer getInstance() {
    if (sqlDataTypeReferenceSerializer == null) {
      sqlDataTypeReferenceSerializer = new SqlDataTypeReferenceSerializer();
    }

    return sqlDataTypeReferenceSerializer;
  }

  private SqlDataTypeReferenceSerializer() {

  }

  @Override
  public void jsonSerialize(ISerializer node, JsonGenerator writer,
      SerializerProvider serializerProvider) {
    // The type check runs before the cast, so a node of the wrong type fails with the localized
    // message rather than a ClassCastException.
    if (!(node instanceof SqlDataTypeReference)) {
      IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
          .getBean(IResourceLocalizer.class);
      throw new RuntimeException(String.format(iResLocalizer.getString(
          "Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
          "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
          "SqlDataTypeReference"));
    }

    SqlDataTypeReference sqlDataTypeRef = (SqlDataTypeReference) node;

    try {
      writer.writeStartObject();

      super.writeNodeType(sqlDataTypeRef, writer);

      super.writeProperties(sqlDataTypeRef, writer, serializerProvider);

      // The option is written after the inherited properties, so in the output it follows
      // Parameters. The reader does not depend on this order, because
      // SqlDataTypeReferenceDeserializer dispatches on the property name.
      SerializerUtils
          .writePropertyValue(writer, "SqlDataTypeOption", sqlDataTypeRef.getSqlDataTypeOption());

      writer.writeEndObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

  }

}
