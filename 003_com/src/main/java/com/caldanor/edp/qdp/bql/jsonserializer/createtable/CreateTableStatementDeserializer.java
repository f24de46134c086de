/*
 * Rebuilds a CreateTableStatement from JSON. While the parser sits on a field name, the name is
 * read and its value is decoded through the JsonDomFactory singleton into either the
 * SchemaObjectName or the TableDefinition. Any other field name stops the read with a localized
 * error. One lazily created instance is shared through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class CreateTableStatementDeserializer extends AbstractJsonDeserializer<CreateTableStatement> {
    private CreateTableStatementDeserializer() {
    }

    /**
     * Null until the first getInstance call creates it.
     */
    private static CreateTableStatementDeserializer createTableStatementDeserializer = null;

    public static CreateTableStatementDeserializer getInstance() {
        if (createTableStatementDeserializer == null)
            createTableStatementDeserializer = new CreateTableStatementDeserializer();
        return createTableStatementDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        CreateTableStatement createTableStatement = new CreateTableStatement();
        // The loop expects the parser on the first field name and stops at the first token of any
        // other kind. Properties absent from the JSON are left unset on the new statement.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, createTableStatement, deserializationContext);
            } catch (Exception e) {
                throw e;
            }
        }
        return createTableStatement;
    }

    private void readProperty(JsonParser reader, CreateTableStatement createTableStatement, DeserializationContext deserializationContext) {
        // Each branch decodes the value that follows the name. The casts assume the factory
        // returns the matching node type, so a different node stored under either key fails with a
        // ClassCastException.
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SchemaObjectName":
                createTableStatement.setSchemaObjectName((SchemaObjectName) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "Definition":
                createTableStatement.setDefinition((TableDefinition)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                // The node name in the message is the fixed string CreateTableStatement rather
                // than a runtime class name, because this class only builds that type.
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "CreateTableStatement", propertyName));

        }
    }
}
