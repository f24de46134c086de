/*
 * Rebuilds an ExistsPredicate from JSON by walking the parser's field names and passing the one
 * accepted property, Subquery, to JsonDomFactory, which picks the deserializer for the nested
 * node. A single shared instance is reached through getInstance. Any other property name stops
 * reading with a localized RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.ExistsPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class ExistsPredicateDeserializer extends AbstractJsonDeserializer<ExistsPredicate> {

  private ExistsPredicateDeserializer() {

  }

  private static ExistsPredicateDeserializer existsPredicateDeserializer;

  public static ExistsPredicateDeserializer getInstance() {

    if (existsPredicateDeserializer == null) {
      existsPredicateDeserializer = new ExistsPredicateDeserializer();
    }
    return existsPredicateDeserializer;
  }

  @Override
  public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
    ExistsPredicate existsPredicate = new ExistsPredicate();
    // Each pass must consume a whole property and leave the parser on the next field name or on
    // another token, which ends the loop. With no fields at all, the subquery stays unset.
    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
      try {
        readProperty(reader, existsPredicate, deserializationContext);
      } catch (Exception e) {
        throw e;
      }
    }
    return existsPredicate;
  }

  private void readProperty(JsonParser reader, ExistsPredicate existsPredicate,
      DeserializationContext deserializationContext) {
    String propName = SerializerUtils.readPropertyName(reader);
    switch (propName) {

      case "Subquery":
        // The nested node is cast to ScalarSubquery, so a node of another type fails here with a
        // ClassCastException.
        existsPredicate.setSubquery((ScalarSubquery) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
        break;
      default:
        // The localizer is fetched only for an unknown name. Matching is case-sensitive, so
        // "subquery" also lands here, and the message is formatted with the node name and the
        // offending property.
        IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx()
            .getBean(IResourceLocalizer.class);
        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
            "ExistsPredicate", propName));
    }
  }
}
