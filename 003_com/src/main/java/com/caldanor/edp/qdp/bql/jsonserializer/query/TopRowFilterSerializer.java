/*
 * Writes a TopRowFilter as a JSON object with its node type, the Percent flag and, when set, the
 * Expression node written through JsonDomFactory. Percent is written for every filter, while
 * Expression is omitted when null. Wrong node types are refused with a localized error before
 * output starts.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class TopRowFilterSerializer extends AbstractJsonSerializer<TopRowFilter> {

    /**
     * Shared instance created on first use.
     */
    private static TopRowFilterSerializer topRowFilterSerializer;

    private TopRowFilterSerializer() {

    }

    public static TopRowFilterSerializer getInstance() {
        if (topRowFilterSerializer == null) {
            topRowFilterSerializer = new TopRowFilterSerializer();
        }
        return topRowFilterSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (!(node instanceof TopRowFilter)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "TopRowFilter"));
        }
        TopRowFilter topRowFilter = (TopRowFilter) node;

        try {
            writer.writeStartObject();
            super.writeNodeType(topRowFilter, writer);
            // Percent precedes Expression here, but TopRowFilterDeserializer switches on each
            // name, so it reads them in whatever order they arrive.
            SerializerUtils.writePropertyValue(writer, "Percent", topRowFilter.getPercent());
            writeExpression(topRowFilter.getExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (expression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Expression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

}
