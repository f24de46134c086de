/*
 * Writes the else branch shared by simple and searched case expressions. Each subclass opens the
 * JSON object, writes its own keys, calls writeProperties and then closes the object.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.CaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class CaseExpressionSerializer<T> extends AbstractJsonSerializer<T> {

    protected void writeProperties(CaseExpression caseExp, JsonGenerator writer, SerializerProvider serializerProvider){
        writeElseExpression(caseExp.getElseExpression(), writer, serializerProvider);
    }

    private void writeElseExpression(ScalarExpression scalarExpression, JsonGenerator writer, SerializerProvider serializerProvider){
        // A missing else branch writes no ElseExpression key. The deserializer sets the else
        // branch only when that key is present, so the field stays as constructed after reading
        // back.
        if(scalarExpression==null)
            return;
        SerializerUtils.writePropertyName(writer,"ElseExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(scalarExpression, writer,serializerProvider);
    }

}
