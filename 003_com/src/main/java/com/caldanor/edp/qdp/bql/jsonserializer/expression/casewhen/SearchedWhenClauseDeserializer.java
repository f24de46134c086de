/*
 * Rebuilds a SearchedWhenClause from streamed JSON fields, one property per readProperty call
 * while the parser is on a field name. WhenExpression is decoded through JsonDomFactory and cast
 * to BooleanExpression. Every other name is passed to the inherited
 * WhenClauseDeserializer.readPropertyValue.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class SearchedWhenClauseDeserializer extends WhenClauseDeserializer<SearchedWhenClause> {
    private static SearchedWhenClauseDeserializer searchedWhenClauseDeserializer;
    private SearchedWhenClauseDeserializer(){}

    public static SearchedWhenClauseDeserializer getInstance(){
        // Creates the instance on first call and returns the same one afterwards.
        if(searchedWhenClauseDeserializer==null){
            searchedWhenClauseDeserializer = new SearchedWhenClauseDeserializer();
        }
        return searchedWhenClauseDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SearchedWhenClause clause = new SearchedWhenClause();
        // If the object has no fields, the loop never runs and a clause with nothing set is
        // returned.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(reader, clause,deserializationContext);
        }
        return clause;
    }

    private void readProperty(JsonParser reader,SearchedWhenClause searchedWhenClause,DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "WhenExpression":
                // A decoded node that is not a BooleanExpression fails here with a
                // ClassCastException. The simple clause deserializer casts the same key to
                // ScalarExpression instead.
                searchedWhenClause.setWhenExpression((BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default: super.readPropertyValue(reader,propertyName,searchedWhenClause,deserializationContext);
        }
    }
}
