/*
 * Rebuilds a DefaultConstraintDefinition node from JSON by reading one field name at a time and
 * sending each to the matching setter. Column and Expression values go through the JsonDomFactory,
 * which runs the deserializer for the nested node. WithValues is read as a plain value. Any other
 * name falls through to the ConstraintDefinitionDeserializer base. The parser must already be on a
 * field name when jsonDeserialize is called, and reading stops at the first token that is not a
 * field name.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class DefaultConstraintDefinitionDeserializer extends
    ConstraintDefinitionDeserializer<DefaultConstraintDefinition> {

  /**
   * Shared instance, created on the first getInstance call; the constructor is private, so
   * getInstance is the only way to get one.
   */
  private static DefaultConstraintDefinitionDeserializer defaultConstraintDefinitionDeserializer;

  public static DefaultConstraintDefinitionDeserializer getInstance() {
    if (defaultConstraintDefinitionDeserializer == null) {
      defaultConstraintDefinitionDeserializer = new DefaultConstraintDefinitionDeserializer();
    }
    return defaultConstraintDefinitionDeserializer;
  }

  private DefaultConstraintDefinitionDeserializer() {
  }

  @Override
  public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
    DefaultConstraintDefinition defaultConstraintDef = new DefaultConstraintDefinition();
    // Each readProperty call consumes one name and its value and leaves the parser on the next
    // token. An object with no fields gives a definition whose properties are all left at their
    // defaults.
    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
      try {
        readProperty(reader, defaultConstraintDef, deserializationContext);
      } catch (Exception e) {
        throw e;
      }
    }

    return defaultConstraintDef;
  }

  private void readProperty(JsonParser reader, DefaultConstraintDefinition defaultConstraintDef,
      DeserializationContext deserializationContext) {
    String propertyName = SerializerUtils.readPropertyName(reader);
    switch (propertyName) {
      case "Column":
        defaultConstraintDef.setColumn(
            (Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader,
                deserializationContext));
        break;
      case "Expression":
        defaultConstraintDef.setExpression(
            (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader,
                deserializationContext));
        break;
      case "WithValues":
        // WithValues is true only when the value's string form, lowercased, equals "true". For
        // example, TRUE and True both give true, while 1 and yes both give false.
        defaultConstraintDef
            .setWithValues(SerializerUtils.readPropertyValue(reader).toString().toLowerCase()
                .equals("true"));
        break;
      default:
        // Names this class does not handle, such as those common to all constraint definitions,
        // are read by the base class.
        super.readPropertyValue(reader, propertyName, defaultConstraintDef, deserializationContext);
        break;
    }
  }

}
