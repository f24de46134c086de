/*
 * Rebuilds a LikePredicate from JSON by reading field names in a loop. FirstExpression and
 * SecondExpression are deserialized through JsonDomFactory and cast to ScalarExpression, and
 * NotDefined sets the predicate's boolean flag. Any other name stops reading with a localized
 * RuntimeException, and a single shared instance is reached through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.LikePredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class LikePredicateDeserializer extends AbstractJsonDeserializer<LikePredicate> {

  private LikePredicateDeserializer() {

  }

  private static LikePredicateDeserializer likePredicateDeserializer;

  public static LikePredicateDeserializer getInstance() {

    if (likePredicateDeserializer == null) {
      likePredicateDeserializer = new LikePredicateDeserializer();
    }
    return likePredicateDeserializer;
  }

  @Override
  public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
    LikePredicate likePredicate = new LikePredicate();
    // The loop runs while the parser sits on a field name, so each property read must consume its
    // full value. A property that appears twice keeps only its last value.
    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
      try {
        readProperty(reader, likePredicate, deserializationContext);
      } catch (Exception e) {
        throw e;
      }
    }
    return likePredicate;
  }

  private void readProperty(JsonParser reader, LikePredicate likePredicate, DeserializationContext deserializationContext) {
    String propName = SerializerUtils.readPropertyName(reader);
    switch (propName) {
      case "FirstExpression":
        ScalarExpression firstExpression = (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
        likePredicate.setFirstExpression(firstExpression);
        break;
      case "SecondExpression":
        ScalarExpression secondExpression = (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
        likePredicate.setSecondExpression(secondExpression);
        break;
      case "NotDefined":
        // The value's text is lowercased and compared with "true", so "TRUE" and "True" set the
        // flag and any other text, such as "1", clears it.
        likePredicate.setNotDefined(SerializerUtils.readPropertyValue(reader).toString().toLowerCase().equals("true"));
        break;
      default:
        // Name matching is case-sensitive, so "firstexpression" ends up here. The localizer is
        // looked up only on this path.
        IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
            .getBean(IResourceLocalizer.class);
        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "LikePredicate", propName));
    }
  }
}
