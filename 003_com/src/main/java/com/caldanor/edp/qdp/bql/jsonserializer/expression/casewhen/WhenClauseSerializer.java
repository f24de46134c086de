/*
 * Writes the ThenExpression property that WHEN clause serializers share; a subclass calls
 * writeProperties inside the JSON object it has opened.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.WhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class WhenClauseSerializer<T> extends AbstractJsonSerializer<T> {

    /**
     * Writes only a name/value pair, so it must run between the subclass's writeStartObject and
     * writeEndObject.
     */
    protected void writeProperties(WhenClause whenClause, JsonGenerator writer, SerializerProvider serializerProvider){
        // 继承关系的序列化，需要在子类中手动将本类信息补上，否则JSON中不存在
        writeThenExpression(whenClause.getThenExpression(),writer,serializerProvider);
    }

    private void writeThenExpression(ScalarExpression thenExpression, JsonGenerator writer, SerializerProvider serializerProvider){
        // A null ThenExpression is left out, so neither its name nor a null value appears in the
        // JSON.
        if(thenExpression == null){
            return;
        }
        SerializerUtils.writePropertyName(writer,"ThenExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(thenExpression, writer, serializerProvider);
    }
}
