/*
 * Writes a GroupByClause as one JSON object, the counterpart of GroupByClauseDeserializer.
 * jsonSerialize checks the node type and opens the object. It then writes the node type, the
 * GroupByOption as text and, through writeGroupingSpecifications, an array of specifications, each
 * serialized by the serializer that JsonDomFactory picks. The array property is left out when
 * there are no specifications.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.groupby;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupingSpecification;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class GroupByClauseSerializer extends AbstractJsonSerializer<GroupByClause> {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static GroupByClauseSerializer groupByClauseSerializer = null;

    private GroupByClauseSerializer() {
    }

    public static GroupByClauseSerializer getInstance() {
        if (groupByClauseSerializer == null) {
            groupByClauseSerializer = new GroupByClauseSerializer();
        }
        return groupByClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The type is checked before any output, so a wrong node type leaves the generator
        // untouched.
        if (!(node instanceof GroupByClause)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(
                    iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                    "GroupByClause"));
        }
        GroupByClause groupByClause = (GroupByClause) node;
        try {
            writer.writeStartObject();
            this.writeNodeType(groupByClause, writer);
            // GroupByOption is always written, as the enum value's toString text, so
            // getGroupByOption must not return null here.
            SerializerUtils.writePropertyValue(writer, "GroupByOption", groupByClause.getGroupByOption().toString());

            // This follows GroupByOption; the deserializer's switch accepts the two properties in
            // either order.
            this.writeGroupingSpecifications(groupByClause.getGroupingSpecifications(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so the caller sees the failure.
            throw new RuntimeException(e);
        }

    }

    private void writeGroupingSpecifications(List<GroupingSpecification> groupingSpecifications, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null list and an empty list both omit the property. On reading back, the clause keeps
        // whatever list a new GroupByClause starts with.
        if (groupingSpecifications == null || groupingSpecifications.size() == 0) {
            return;
        }

        SerializerUtils.writePropertyName(writer, "GroupingSpecifications");
        try {
            writer.writeStartArray();
            // Specifications are written in list order; two of them give
            // "GroupingSpecifications":[{...},{...}].
            for (GroupingSpecification groupingSpecification : groupingSpecifications) {
                JsonDomFactory.getInstance().executeJsonSerializer(groupingSpecification, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            // An IOException here is rethrown unchecked, so the caller does not go on to close the
            // clause object.
            throw new RuntimeException(e);
        }
    }
}
