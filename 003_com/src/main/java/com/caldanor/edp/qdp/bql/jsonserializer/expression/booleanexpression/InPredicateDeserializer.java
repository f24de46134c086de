/*
 * Rebuilds an InPredicate from JSON by reading field names one at a time and filling the
 * predicate. Expression and Subquery go through JsonDomFactory, NotDefined is read as a flag, and
 * Values is read as an array of nested nodes appended to the predicate's own list. Properties may
 * come in any order, and an unknown name stops reading with a localized RuntimeException. A single
 * shared instance is reached through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.InPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class InPredicateDeserializer extends AbstractJsonDeserializer<InPredicate> {

  private InPredicateDeserializer() {

  }

  private static InPredicateDeserializer inPredicateDeserializer;

  public static InPredicateDeserializer getInstance() {

    if (null == inPredicateDeserializer) {
      inPredicateDeserializer = new InPredicateDeserializer();
    }
    return inPredicateDeserializer;
  }

  @Override
  public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
    InPredicate inPredicate = new InPredicate();
    // The loop ends once a property leaves the parser on a token that is not a field name, so each
    // branch below must consume its whole value.
    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
      readProperty(reader, inPredicate, deserializationContext);
    }
    return inPredicate;
  }

  private void readProperty(JsonParser reader, InPredicate inPredicate, DeserializationContext deserializationContext) {
    String propertyName = SerializerUtils.readPropertyName(reader);
    switch (propertyName) {
      case "Expression":
        ScalarExpression expression = (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
        inPredicate.setExpression(expression);
        break;
      case "Subquery":
        inPredicate.setSubquery((ScalarSubquery) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
        break;
      case "NotDefined":
        // The value's text is lowercased and compared with "true", so "TRUE" and "True" set the
        // flag while "1" or "yes" clear it.
        inPredicate.setNotDefined(SerializerUtils.readPropertyValue(reader).toString().toLowerCase().equals("true"));
        break;
      case "Values":
        // Values are added to the list the predicate already owns, so a repeated Values property
        // appends to the earlier entries instead of replacing them.
        readValues(inPredicate.getValues(), reader, deserializationContext);
        break;
      default:
        IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
            .getBean(IResourceLocalizer.class);
        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "InPredicate", propertyName));
    }
  }

  private void readValues(List<ScalarExpression> values, JsonParser reader, DeserializationContext deserializationContext) {
    SerializerUtils.readArrayStart(reader);
    while (true) {
      try {
        // Each element must begin with START_OBJECT. For [ {..}, {..} ] two nodes are added, while
        // an empty array or a first token that is not an object ends the loop with nothing added.
        if (!(reader.nextToken() == JsonToken.START_OBJECT)) {
          break;
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
      ScalarExpression value = (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
      values.add(value);
    }
    SerializerUtils.readArrayEnd(reader);
  }
}
