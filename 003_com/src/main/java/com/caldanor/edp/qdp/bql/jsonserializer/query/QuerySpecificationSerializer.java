/*
 * Writes one QuerySpecification node as a single JSON object through a Jackson JsonGenerator.
 * After the type check, jsonSerialize emits the node type and then the query parts in a fixed
 * order: the select list, top-row filter, unique-row flag, FROM, WHERE, GROUP BY and HAVING. It
 * finishes with the properties written by the QueryExpressionSerializer base, all inside the same
 * object. Each nested part is written as a property name followed by whatever JsonDomFactory
 * writes for that child. A part that is null is left out rather than written as JSON null. Checked
 * IOExceptions from the generator are rethrown as RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.dom.query.SelectElement;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class QuerySpecificationSerializer extends QueryExpressionSerializer<QuerySpecification> {

    /**
     * Shared instance handed out by getInstance; the private constructor leaves that method as the
     * only way to obtain one.
     */
    private static QuerySpecificationSerializer querySpecificationSerializer;

    private QuerySpecificationSerializer() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static QuerySpecificationSerializer getInstance() {
        if (querySpecificationSerializer == null) {
            querySpecificationSerializer = new QuerySpecificationSerializer();
        }
        return querySpecificationSerializer;
    }

    /**
     * The type check runs before writeStartObject, so a node of the wrong class raises a localized
     * error, formatted with the expected node name, without writing anything to the generator.
     */
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (!(node instanceof QuerySpecification)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "QuerySpecification"));
        }
        QuerySpecification querySpec = (QuerySpecification) node;

        try {
            writer.writeStartObject();
            writeNodeType(querySpec, writer);
            writeSelectElements(querySpec.getSelectElements(), writer, serializerProvider);
            writeTopRowFilter(querySpec.getTopRowFilter(), writer, serializerProvider);
            // UniqueRowFilter is written unconditionally, unlike the parts around it, so
            // getUniqueRowFilter must return a non-null value; its toString text becomes the JSON
            // value.
            SerializerUtils.writePropertyValue(writer, "UniqueRowFilter", querySpec.getUniqueRowFilter().toString());
            writeFromClause(querySpec.getFromClause(), writer, serializerProvider);
            writeWhereClause(querySpec.getFilterCondition(), writer, serializerProvider);
            writeGroupByClause(querySpec.getGroupByCondition(), writer, serializerProvider);
            writeHavingClause(querySpec.getHavingClause(), writer, serializerProvider);
            // Base-class properties come after the clauses but before writeEndObject, so they land
            // in the same JSON object rather than after it.
            super.writeProperties(querySpec,writer,serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null or empty list writes nothing at all, so readers see no SelectElements key rather than
     * an empty array; otherwise each element is serialized in list order inside one array, e.g.
     * three elements give an array of three nested objects.
     */
    private void writeSelectElements(List<SelectElement> selectElements, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (selectElements == null || selectElements.size() == 0) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "SelectElements");
        try {
            writer.writeStartArray();
            for (SelectElement selectElement : selectElements) {
                JsonDomFactory.getInstance().executeJsonSerializer(selectElement, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each clause writer from here on follows one pattern: return at once on null, otherwise write
     * the property name and let JsonDomFactory write the value that must follow it.
     */
    private void writeTopRowFilter(TopRowFilter topRowFilter, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (topRowFilter == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "TopRowFilter");
        JsonDomFactory.getInstance().executeJsonSerializer(topRowFilter, writer, serializerProvider);
    }

    private void writeFromClause(FromClause fromClause, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (fromClause == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "FromClause");
        JsonDomFactory.getInstance().executeJsonSerializer(fromClause, writer, serializerProvider);
    }

    /**
     * The model's filter condition is stored under the key FilterCondition, which is the name a
     * reader of this JSON has to expect.
     */
    private void writeWhereClause(WhereClause filterCondition, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (filterCondition == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "FilterCondition");
        JsonDomFactory.getInstance().executeJsonSerializer(filterCondition, writer, serializerProvider);
    }

    private void writeGroupByClause(GroupByClause groupByCondition, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (groupByCondition == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "GroupByCondition");
        JsonDomFactory.getInstance().executeJsonSerializer(groupByCondition, writer, serializerProvider);
    }

    private void writeHavingClause(HavingClause havingClause, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (havingClause == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "HavingClause");
        JsonDomFactory.getInstance().executeJsonSerializer(havingClause, writer, serializerProvider);
    }
}
