/*
 * Rebuilds a SimpleWhenClause from streamed JSON fields, reading one property per readProperty
 * call while the parser is on a field name. WhenExpression is decoded through JsonDomFactory as a
 * ScalarExpression. Any other name goes to WhenClauseDeserializer.readPropertyValue.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class SimpleWhenClauseDeserializer extends WhenClauseDeserializer<SimpleWhenClause> {

    private static SimpleWhenClauseDeserializer simpleWhenClauseDeserializer;

    private SimpleWhenClauseDeserializer(){}

    public static SimpleWhenClauseDeserializer getInstance(){
        // Creates the instance on first call and returns the same one afterwards.
        if(simpleWhenClauseDeserializer==null){
            simpleWhenClauseDeserializer = new SimpleWhenClauseDeserializer();
        }
        return simpleWhenClauseDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SimpleWhenClause clause = new SimpleWhenClause();
        // The loop ends at the first token that is not a field name. An object without fields
        // yields a clause with nothing set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(reader,clause,deserializationContext);
        }
        return clause;
    }

    private void readProperty(JsonParser reader,SimpleWhenClause simpleWhenClause,DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "WhenExpression":
                // Cast to ScalarExpression, unlike the searched clause, which expects a
                // BooleanExpression under the same key. A mismatched node fails with a
                // ClassCastException.
                simpleWhenClause.setWhenExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            default: super.readPropertyValue(reader,propertyName,simpleWhenClause,deserializationContext);
        }
    }
}
