/*
 * Rebuilds a ColumnDefinition from JSON by reading property names one after another. It handles
 * DefaultConstraint itself and passes ColumnIdentifier, DataType and any unknown name to the base
 * class reader. A single instance is created lazily and reused through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class ColumnDefinitionDeserializer extends ColumnDefinitionBaseDeserializer<ColumnDefinition> {
    private ColumnDefinitionDeserializer() {}
    /**
     * Starts as null and is created on the first getInstance call; later calls return the same
     * object.
     */
    private static ColumnDefinitionDeserializer columnDefinitionDeserializer = null;
    public static ColumnDefinitionDeserializer getInstance() {
        if (columnDefinitionDeserializer == null)
            columnDefinitionDeserializer = new ColumnDefinitionDeserializer();
        return columnDefinitionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ColumnDefinition columnDefinition = new ColumnDefinition();
        // Expects the parser to be on the first field name and stops at the first token that is
        // not a field name. Each readProperty call must therefore move the parser past the value
        // it consumed, or the loop never advances.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, columnDefinition, deserializationContext);
            } catch (Exception e) {
                throw e;
            }

        }
        return columnDefinition;
    }

    private void readProperty(JsonParser reader, ColumnDefinition columnDefinition, DeserializationContext deserializationContext) {
        // The name is taken from the parser first; the value that follows is then decoded by the
        // branch chosen below.
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "DefaultConstraint":
                columnDefinition.setDefaultConstraint((DefaultConstraintDefinition) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Unhandled names go to the base reader, which covers the shared column properties
                // and throws for anything else. For example, a field named Foo ends in the
                // localized not-found error filled with ColumnDefinition and Foo.
                super.readPropertyValue(reader, propertyName, columnDefinition, deserializationContext);
        }
    }
}
