/*
 * Reads a QuerySpecification from JSON. jsonDeserialize creates an empty specification and, while
 * the parser is on a field name, hands each name to readProperty. readProperty fills the select
 * list, the unique-row filter and the from, filter, group-by, having and top-row nodes. Nested
 * nodes are built through JsonDomFactory. Names it does not know go to
 * QueryExpressionDeserializer.readPropertyValue, which handles "OrderByCondition" and raises an
 * error for anything else.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.dom.query.SelectElement;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.dom.query.UniqueRowFilter;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class QuerySpecificationDeserializer extends  QueryExpressionDeserializer<QuerySpecification> {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static QuerySpecificationDeserializer querySpecificationDeserializer;

    private QuerySpecificationDeserializer() {
    }

    public static QuerySpecificationDeserializer getInstance() {
        if (querySpecificationDeserializer == null) {
            querySpecificationDeserializer = new QuerySpecificationDeserializer();
        }
        return querySpecificationDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        QuerySpecification querySpec = new QuerySpecification();

        // Properties can arrive in any order; each one sets its own part of the specification, and
        // a repeated name overwrites the clause set earlier.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, querySpec, deserializationContext);
        }
        return querySpec;
    }

    private void readProperty(JsonParser reader, QuerySpecification querySpec, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SelectElements":
                readSelectElements(querySpec, reader, deserializationContext);
                break;
            case "UniqueRowFilter":
                // The enum is read with SerializerUtils.readEnum, which is given the class, its
                // values and NotSpecified.
                querySpec.setUniqueRowFilter(SerializerUtils.readEnum(reader,UniqueRowFilter.class, UniqueRowFilter.values(), UniqueRowFilter.NotSpecified) );
                break;
            case "FromClause":
                querySpec.setFromClause((FromClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "FilterCondition":
                // The JSON name "FilterCondition" maps to the WHERE clause, and "GroupByCondition"
                // below maps to the GROUP BY clause.
                querySpec.setFilterCondition((WhereClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "GroupByCondition":
                querySpec.setGroupByCondition((GroupByClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "HavingClause":
                querySpec.setHavingClause((HavingClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "TopRowFilter":
                querySpec.setTopRowFilter((TopRowFilter) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // Unrecognized names are passed to the base class, so "OrderByCondition" is
                // accepted here and any other unknown name ends in the localized error.
                super.readPropertyValue(reader, propertyName, querySpec, deserializationContext);
                break;
        }
    }

    private void readSelectElements(QuerySpecification querySpec, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);

        // Each select element must be an object; reading stops at the first other token, and
        // elements are appended to the specification's existing list in array order.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            SelectElement selectElement = (SelectElement) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            querySpec.getSelectElements().add(selectElement);
        }
        SerializerUtils.readArrayEnd(reader);

    }
}
