/*
 * Rebuilds a TableDefinition from JSON. The only accepted property is ColumnDefinitions, an array
 * of column objects, each built through the JsonDomFactory and added to the table's own list. Any
 * other field name stops reading with a localized not-found error naming both the node type and
 * the property. Unlike the constraint and data type readers, unknown names have no base-class
 * reader to fall back on.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class TableDefinitionDeserializer extends AbstractJsonDeserializer<TableDefinition> {
    /**
     * Shared instance, created on the first getInstance call; the private constructor leaves
     * getInstance as the only way to get one.
     */
    private static TableDefinitionDeserializer tableDefinitionDeserializer;

    private TableDefinitionDeserializer(){}

    public static TableDefinitionDeserializer getInstance() {
        if (tableDefinitionDeserializer == null) {
            tableDefinitionDeserializer = new TableDefinitionDeserializer();
        }

        return tableDefinitionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        TableDefinition tableDefinition = new TableDefinition();
        // This loop has no catch, so the RuntimeException for an unknown property reaches the
        // caller.
        while(reader.getCurrentToken()== JsonToken.FIELD_NAME){
            readProperty(reader, tableDefinition, deserializationContext);
        }

        return tableDefinition;
    }

    private void readProperty(JsonParser reader, TableDefinition tableDefinition, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName){
            case "ColumnDefinitions":
                // Columns are appended, in array order, to the list that the new TableDefinition
                // already holds.
                readColumnDefinitions(tableDefinition.getColumnDefinitions(), reader, deserializationContext);
                break;
            default:
                // The message is formatted with the node type and the unrecognized name. For
                // example, a field called Indexes yields a message naming TableDefinition and
                // Indexes.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "TableDefinition", propertyName));
        }
    }

    private void readColumnDefinitions(List<ColumnDefinition> columnDefinitions, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        while(true){
            try {
                // nextToken is called before each element is checked, and the loop ends at the
                // first token that is not START_OBJECT, after which readArrayEnd is called. An
                // IOException from the parser is wrapped in RuntimeException.
                if(!(reader.nextToken() == JsonToken.START_OBJECT)){
                    break;
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ColumnDefinition columnDefinition = (ColumnDefinition)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            columnDefinitions.add(columnDefinition);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
