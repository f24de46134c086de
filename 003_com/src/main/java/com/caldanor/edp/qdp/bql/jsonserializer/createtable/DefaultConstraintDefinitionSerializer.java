/*
 * Writes a DefaultConstraintDefinition node as one JSON object in this order: node type, Column,
 * Expression, WithValues, then the properties handled by the ConstraintDefinitionSerializer base.
 * DefaultConstraintDefinitionDeserializer reads back these same property names. A node of any
 * other type raises a RuntimeException with a localized message. IOExceptions from the generator
 * are wrapped in RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class DefaultConstraintDefinitionSerializer extends
    ConstraintDefinitionSerializer<DefaultConstraintDefinition> {

  /**
   * Shared instance, created on the first getInstance call; the private constructor means
   * getInstance is the only way to get one.
   */
  private static DefaultConstraintDefinitionSerializer defaultConstraintDefinitionSerializer;

  public static DefaultConstraintDefinitionSerializer getInstance() {
    if (defaultConstraintDefinitionSerializer == null) {
      defaultConstraintDefinitionSerializer = new DefaultConstraintDefinitionSerializer();
    }
    return defaultConstraintDefinitionSerializer;
  }

  private DefaultConstraintDefinitionSerializer() {

  }

  @Override
  public void jsonSerialize(ISerializer node, JsonGenerator writer,
      SerializerProvider serializerProvider) {
    DefaultConstraintDefinition defaultConstraintDef = (DefaultConstraintDefinition) node;

    // The error text is looked up by message key through the IResourceLocalizer bean taken from
    // the application context, then formatted with the expected type name.
    if (!(node instanceof DefaultConstraintDefinition)) {
      IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
      throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "DefaultConstraintDefinition"));
    }

    try {
      writer.writeStartObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    // The node type is the first property inside the object, ahead of every other property.
    super.writeNodeType(defaultConstraintDef, writer);

    writeColumn(defaultConstraintDef.getColumn(), writer, serializerProvider);
    writeExpression(defaultConstraintDef.getExpression(), writer, serializerProvider);
    // WithValues is always written, even when false. Column and Expression, by contrast, are left
    // out when null.
    SerializerUtils.writePropertyValue(writer, "WithValues", defaultConstraintDef.getWithValues());

    super.writeProperties(defaultConstraintDef, writer, serializerProvider);

    try {
      writer.writeEndObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private void writeColumn(Identifier column, JsonGenerator writer,
      SerializerProvider serializerProvider) {
    // A null column writes nothing, so the Column property is absent from the output rather than
    // null. On reading, the deserializer then never calls setColumn.
    if (column == null) {
      return;
    }
    SerializerUtils.writePropertyName(writer, "Column");
    JsonDomFactory.getInstance().executeJsonSerializer(column, writer, serializerProvider);
  }

  private void writeExpression(ScalarExpression expression, JsonGenerator writer,
      SerializerProvider serializerProvider) {
    if (expression == null) {
      return;
    }
    // The property name is written here, before delegating, and the nested serializer then writes
    // the value object that follows it.
    SerializerUtils.writePropertyName(writer, "Expression");
    JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
  }
}
