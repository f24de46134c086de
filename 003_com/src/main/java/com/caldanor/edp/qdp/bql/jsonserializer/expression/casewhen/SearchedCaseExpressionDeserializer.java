/*
 * Rebuilds a SearchedCaseExpression from JSON fields that are already being streamed.
 * jsonDeserialize loops while the parser is on a field name, and readProperty consumes one name at
 * a time and dispatches it. readWhenClauses decodes the clause array element by element through
 * JsonDomFactory. Names other than WhenClauses fall through to CaseExpressionDeserializer, so
 * ElseExpression is accepted and anything else fails. One lazily created instance is handed out by
 * getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.util.List;

public class SearchedCaseExpressionDeserializer extends CaseExpressionDeserializer<SearchedCaseExpression> {
    private static SearchedCaseExpressionDeserializer searchedCaseExpressionDeserializer;

    private SearchedCaseExpressionDeserializer(){}

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static SearchedCaseExpressionDeserializer getInstance(){
        if(searchedCaseExpressionDeserializer==null){
            searchedCaseExpressionDeserializer = new SearchedCaseExpressionDeserializer();
        }
        return searchedCaseExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SearchedCaseExpression expression = new SearchedCaseExpression();
        // Stops at the first token that is not a field name, such as the object's closing brace.
        // Each readProperty call has to move the parser past its property, or this loop would not
        // end.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(reader,expression,deserializationContext);
        }
        return expression;
    }
    private void readProperty(JsonParser reader, SearchedCaseExpression expression, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "WhenClauses":
                // Clauses are appended to the list the new expression already holds, not set as a
                // new list, so that list must exist after construction. A second WhenClauses key
                // would append to the same list.
                readWhenClauses(expression.getWhenClauses(), reader,deserializationContext);
                break;
            default: super.readPropertyValue(reader,propertyName,expression,deserializationContext);
        }
    }

    private void readWhenClauses(List<SearchedWhenClause> whenClauses,JsonParser reader,DeserializationContext deserializationContext){
        SerializerUtils.readArrayStart(reader);
        // Each element must start as a JSON object, and the loop ends at the first other token.
        // For example, an empty array adds nothing and goes straight to readArrayEnd.
        while(reader.getCurrentToken() == JsonToken.START_OBJECT){
            SearchedWhenClause clause = (SearchedWhenClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            whenClauses.add(clause);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
