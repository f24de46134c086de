/*
 * Writes an InPredicate as one JSON object. It holds the node type from the base class, then
 * Expression and Subquery when they are not null, NotDefined always, and Values as an array only
 * when the list has entries. Nested nodes are written through JsonDomFactory, which chooses the
 * serializer for each node. The property names match those the paired deserializer reads in any
 * order, and a single shared instance is reached through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.InPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class InPredicateSerializer extends AbstractJsonSerializer<InPredicate> {

  private InPredicateSerializer() {

  }

  private static InPredicateSerializer inPredicateSerializer;

  public static InPredicateSerializer getInstance() {

    if (inPredicateSerializer == null) {
      inPredicateSerializer = new InPredicateSerializer();
    }
    return inPredicateSerializer;
  }

  @Override
  public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {

    // A node of any other type is rejected with a localized message before the generator is
    // touched.
    if (!(node instanceof InPredicate)) {
      IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
          .getBean(IResourceLocalizer.class);
      throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "InPredicate"));
    }
    InPredicate inPredicate = (InPredicate) node;
    try {
      writer.writeStartObject();
      super.writeNodeType(inPredicate, writer);
      writeExpression(inPredicate.getExpression(), writer, serializerProvider);
      writeSubquery(inPredicate.getSubquery(), writer, serializerProvider);
      // NotDefined is written even when false, so reading the object back always sets the flag
      // explicitly.
      SerializerUtils.writePropertyValue(writer, "NotDefined", inPredicate.isNotDefined());
      writeValues(inPredicate.getValues(), writer, serializerProvider);
      writer.writeEndObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {

    if (expression == null) {
      return;
    }
    SerializerUtils.writePropertyName(writer, "Expression");
    JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
  }

  private void writeSubquery(ScalarSubquery subquery, JsonGenerator writer, SerializerProvider serializerProvider) {
    if (subquery == null) {
      return;
    }
    SerializerUtils.writePropertyName(writer, "Subquery");
    JsonDomFactory.getInstance().executeJsonSerializer(subquery, writer, serializerProvider);
  }

  private void writeValues(List<ScalarExpression> values, JsonGenerator writer, SerializerProvider serializerProvider) {
    // Null and empty lists both omit the Values key. Reading back then leaves the predicate's list
    // in its initial state rather than filling it from an explicit empty array.
    if (values == null || values.size() == 0) {
      return;
    }
    SerializerUtils.writePropertyName(writer, "Values");
    try {
      writer.writeStartArray();
      // Elements are written in list order, and the deserializer appends them in the order read,
      // so a list [a, b] comes back as [a, b].
      for (ScalarExpression value : values) {
        JsonDomFactory.getInstance().executeJsonSerializer(value, writer, serializerProvider);
      }
      writer.writeEndArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
