/*
 * QueryNode deserializer bound to a QueryObject: getInstance passes the object to the private
 * constructor, which stores it in _queryObject. Each getInstance call yields a separate instance
 * with its own binding.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.QueryNode;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;

import java.io.IOException;

public class QueryNodeDeserializer extends AbstractJsonDeserializer<QueryNode> {

    private QueryObject _queryObject;

    private QueryNodeDeserializer(QueryObject queryObject) {
        _queryObject = queryObject;
    }

    public static QueryNodeDeserializer getInstance(QueryObject queryObject) {
        return new QueryNodeDeserializer(queryObject);
    }

    @Override
    public QueryNode deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        return null;
    }

}
