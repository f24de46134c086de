/*
 * Rebuilds a DeleteStatement from JSON through a Jackson parser. jsonDeserialize starts from an
 * empty statement and calls readProperty while the parser sits on a field name. readProperty
 * routes each value to the shared JsonDomFactory, which deserializes the nested target, from
 * clause or where clause. Properties may come in any order, and one that is absent leaves its
 * setter uncalled.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.delete;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class DeleteStatementDeserializer extends AbstractJsonDeserializer<DeleteStatement> {
    private static DeleteStatementDeserializer deleteStatementDeserializer;

    private DeleteStatementDeserializer() {
    }

    /**
     * Creates the single shared instance lazily on the first call; because the constructor is
     * private, code outside this class can get an instance only here.
     */
    public static DeleteStatementDeserializer getInstance() {
        if (deleteStatementDeserializer == null)
            deleteStatementDeserializer = new DeleteStatementDeserializer();
        return deleteStatementDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        DeleteStatement statement = new DeleteStatement();
        // 当前节点的所有属性
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                // The loop ends only once the current token is no longer a field name, so each
                // readProperty call must move the parser past the value it read. readProperty
                // declares no checked exceptions, so the rethrow passes unchecked exceptions
                // through unchanged.
                readProperty(reader, statement, deserializationContext);
            } catch (Exception e) {
                // TO DO 异常抛出checked
                throw e;
            }
        }
        return statement;
    }

    private void readProperty(JsonParser reader, DeleteStatement statement, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Target":
                statement.setTarget((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "FromClause":
                statement.setFromClause((FromClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "WhereClause":
                statement.setWhereClause((WhereClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Any other property name aborts the whole read. The localized pattern is
                // formatted with the node name and the unknown property name.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "DeleteStatement", propertyName));
        }
    }
}
