/*
 * Writes a LikePredicate as one JSON object: the node type from the base class, the NotDefined
 * flag, then FirstExpression and SecondExpression. Each expression is serialized through
 * JsonDomFactory. Its property names are the ones the paired deserializer accepts, and a single
 * shared instance is reached through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.LikePredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class LikePredicateSerializer extends AbstractJsonSerializer<LikePredicate> {

  private LikePredicateSerializer() {

  }

  private static LikePredicateSerializer likePredicateSerializer;

  public static LikePredicateSerializer getInstance() {

    if (likePredicateSerializer == null) {
      likePredicateSerializer = new LikePredicateSerializer();
    }
    return likePredicateSerializer;
  }

  @Override
  public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {

    // Any other node type is rejected with a localized message before anything is written.
    if (!(node instanceof LikePredicate)) {
      IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
          .getBean(IResourceLocalizer.class);
      throw new RuntimeException(String.format(iResLocalizer
          .getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "LikePredicate"));
    }
    LikePredicate likePredicate = (LikePredicate) node;
    // IOExceptions from the generator calls below are wrapped in an unchecked RuntimeException.
    try {
      writer.writeStartObject();
      super.writeNodeType(likePredicate, writer);
      // NotDefined comes before the expressions here. The deserializer reads names in any order,
      // so this position does not matter when the object is read back.
      SerializerUtils.writePropertyValue(writer, "NotDefined", likePredicate.isNotDefined());
      writeFirstExpression(likePredicate.getFirstExpression(), writer, serializerProvider);
      writeSecondExpression(likePredicate.getSecondExpression(), writer, serializerProvider);
      writer.writeEndObject();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Unlike the in-predicate writers, both expression writers emit their key with no null check, so
   * every object has FirstExpression and SecondExpression keys. What a null expression turns into
   * is left to JsonDomFactory.
   */
  private void writeFirstExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
    SerializerUtils.writePropertyName(writer, "FirstExpression");
    JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
  }

  private void writeSecondExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
    SerializerUtils.writePropertyName(writer, "SecondExpression");
    JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
  }
}
