/*
 * Rebuilds a SimpleCaseExpression from streamed JSON fields. jsonDeserialize loops over field
 * names, and readProperty handles InputExpression and WhenClauses. Other names go to
 * CaseExpressionDeserializer, where ElseExpression is read and anything else throws. Clauses are
 * decoded one by one through JsonDomFactory and appended to the expression's own list. getInstance
 * returns one lazily created instance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.util.List;

public class SimpleCaseExpressionDeserializer extends CaseExpressionDeserializer<SimpleCaseExpression> {
    private static SimpleCaseExpressionDeserializer simpleCaseExpressionDeserializer;

    private SimpleCaseExpressionDeserializer(){}

    public static SimpleCaseExpressionDeserializer getInstance(){
        // Creates the instance on first call and returns the same one afterwards.
        if(simpleCaseExpressionDeserializer==null){
            simpleCaseExpressionDeserializer = new SimpleCaseExpressionDeserializer();
        }
        return simpleCaseExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SimpleCaseExpression expression = new SimpleCaseExpression();
        // Fields may arrive in any order, since each is dispatched by name. A repeated
        // InputExpression overwrites the earlier value, while repeated WhenClauses arrays append
        // to the same list.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(reader,expression,deserializationContext);
        }
        return expression;
    }

    private void readProperty(JsonParser reader,SimpleCaseExpression expression, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "InputExpression":
                // Decoded through JsonDomFactory and cast to ScalarExpression. A node of another
                // type fails with a ClassCastException.
                expression.setInputExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "WhenClauses":
                readWhenClauses(expression.getWhenClauses(), reader, deserializationContext);
                break;
            default: super.readPropertyValue(reader,propertyName,expression,deserializationContext);
        }
    }

    private void readWhenClauses(List<SimpleWhenClause> whenClauses, JsonParser reader, DeserializationContext deserializationContext){
        SerializerUtils.readArrayStart(reader);
        // For example, an array of two clause objects adds two SimpleWhenClause entries in order.
        // A token that does not start an object ends the loop, and the parser is left on it for
        // readArrayEnd.
        while(reader.getCurrentToken() == JsonToken.START_OBJECT){
            SimpleWhenClause clause = (SimpleWhenClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            whenClauses.add(clause);
        }
        SerializerUtils.readArrayEnd(reader);
    }

}
