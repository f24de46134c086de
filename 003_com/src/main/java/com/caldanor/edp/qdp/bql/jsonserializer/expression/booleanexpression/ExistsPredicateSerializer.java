/*
 * Writes an ExistsPredicate as a JSON object. The object holds the node type from the base class
 * and, when present, a Subquery property whose value JsonDomFactory serializes with the serializer
 * for that node. The Subquery key matches the one the paired deserializer accepts, and a single
 * shared instance is reached through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.ExistsPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ExistsPredicateSerializer extends AbstractJsonSerializer<ExistsPredicate> {

  private ExistsPredicateSerializer() {

  }

  private static ExistsPredicateSerializer existsPredicateSerializer;

  public static ExistsPredicateSerializer getInstance() {

    if (existsPredicateSerializer == null) {
      existsPredicateSerializer = new ExistsPredicateSerializer();
    }
    return existsPredicateSerializer;
  }

  @Override
  public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
    // Any other node type is rejected with a localized message before anything is written, so the
    // generator is left untouched.
    if (!(node instanceof ExistsPredicate)) {
      IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
          .getBean(IResourceLocalizer.class);
      throw new RuntimeException(String.format(iResLocalizer
          .getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ExistsPredicate"));
    }
    ExistsPredicate existsPredicate = (ExistsPredicate) node;
    // IOExceptions from the generator calls below are rethrown wrapped in an unchecked
    // RuntimeException.
    try {
      writer.writeStartObject();
      super.writeNodeType(existsPredicate, writer);
      writeSubquery(existsPredicate.getSubquery(), writer, serializerProvider);
      writer.writeEndObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private void writeSubquery(ScalarSubquery subquery, JsonGenerator writer, SerializerProvider serializerProvider) {
    // A null subquery writes no key at all, so the object holds only the node type and reading it
    // back leaves the subquery unset.
    if (subquery == null) {
      return;
    }
    SerializerUtils.writePropertyName(writer, "Subquery");
    JsonDomFactory.getInstance().executeJsonSerializer(subquery, writer, serializerProvider);
  }
}
