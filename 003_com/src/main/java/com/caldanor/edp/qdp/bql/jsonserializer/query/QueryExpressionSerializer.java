/*
 * Base class for query-expression serializers. Subclasses call writeProperties to add the shared
 * "OrderByCondition" property to the object they are writing.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

//查询表达式
public abstract class QueryExpressionSerializer<T> extends  AbstractJsonSerializer<T> {

    /**
     * Writes only the order-by condition; the caller must already have opened the JSON object.
     */
    protected void writeProperties(QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider)  {
        writeOrderByCondition(queryExpression.getOrderByCondition(), writer, serializerProvider);
    }


    private void writeOrderByCondition(OrderByClause orderByCondition, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null condition writes no key, matching the deserializer, which sets the condition only
        // when the key is present.
        if (orderByCondition == null)
            return;

        SerializerUtils.writePropertyName(writer, "OrderByCondition");
        JsonDomFactory.getInstance().executeJsonSerializer(orderByCondition, writer, serializerProvider);
    }
}
