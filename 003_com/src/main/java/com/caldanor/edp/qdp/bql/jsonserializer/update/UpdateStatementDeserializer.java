/*
 * Builds an UpdateStatement from JSON by reading properties while the parser stands on a field
 * name. Target, FromClause and WhereClause are deserialized through the JsonDomFactory and cast to
 * their node types. SetClauses is an array whose elements are read one by one and appended to the
 * statement's list. Unknown names raise a localized RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.update;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.update.SetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class UpdateStatementDeserializer extends AbstractJsonDeserializer<UpdateStatement> {
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static UpdateStatementDeserializer updateStatementDeserializer;

    private UpdateStatementDeserializer(){}

    public static UpdateStatementDeserializer getInstance(){
        if(updateStatementDeserializer == null)
            updateStatementDeserializer = new UpdateStatementDeserializer();

        return updateStatementDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        UpdateStatement updateStatement = new UpdateStatement();

        // Stops at the first token that is not a field name. Each property read has to advance the
        // parser for the loop to finish.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(reader, updateStatement, deserializationContext);
        }

        return updateStatement;
    }

    private void readProperty(JsonParser reader, UpdateStatement updateStatement, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName){
            case "Target":
                updateStatement.setTarget((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "SetClauses":
                // No setter is called here; the clauses are appended to whatever list
                // getSetClauses returns.
                readSetClauses(updateStatement.getSetClauses(), reader, deserializationContext);
                break;
            case "FromClause":
                updateStatement.setFromClause((FromClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "WhereClause":
                updateStatement.setWhereClause((WhereClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // An unknown property such as "Foo" fills the template with "UpdateStatement" and
                // "Foo".
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                        "pfcommon",
                        ""),
                        "UpdateStatement", propertyName));
        }
    }

    /**
     * Reads the array opening, then reads one SetClause per element for as long as the current
     * token opens an object.
     */
    private void readSetClauses(List<SetClause> setClauses, JsonParser reader, DeserializationContext deserializationContext){
        SerializerUtils.readArrayStart(reader);
        // An empty array leaves the loop at once and adds nothing. A non-object element also ends
        // the loop, and readArrayEnd is then called on that token.
        while(reader.getCurrentToken() == JsonToken.START_OBJECT) {
            // Each element goes through the factory, so the factory decides its concrete type; the
            // cast only requires it to be a SetClause.
            SetClause setClause = (SetClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            setClauses.add(setClause);
        }

        SerializerUtils.readArrayEnd(reader);
    }
}
