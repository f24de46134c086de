/*
 * Writes a HavingClause as one JSON object, the counterpart of HavingClauseDeserializer.
 * jsonSerialize checks the node type, opens the object and writes the node type through the base
 * class. writeSearchCondition then adds "SearchCondition", and JsonDomFactory picks the serializer
 * for the condition. A null condition is left out, and the deserializer reads that back as a
 * clause with no condition set.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.groupby;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class HavingClauseSerializer extends AbstractJsonSerializer<HavingClause> {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static HavingClauseSerializer havingClauseSerializer;


    private HavingClauseSerializer() {
    }

    public static HavingClauseSerializer getInstance() {
        if (havingClauseSerializer == null) {
            havingClauseSerializer = new HavingClauseSerializer();
        }
        return havingClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The check runs before any output, so a wrong node type throws with nothing written.
        if (!(node instanceof HavingClause)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(
                    iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                            "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "HavingClause"));
        }

        HavingClause havingClause = (HavingClause) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(havingClause, writer);
            // The condition must be written between the node type and the closing brace so that it
            // stays inside this object.
            this.writeSearchCondition(havingClause.getSearchCondition(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // An IOException is rethrown unchecked so the caller learns the object may be incomplete.
            throw new RuntimeException(e);
        }
    }

    private void writeSearchCondition(BooleanExpression searchCondition, JsonGenerator writer, SerializerProvider serializerProvide) {
        // A null condition writes neither the key nor a value, so the object never holds a key
        // without a value.
        if (searchCondition == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "SearchCondition");
        JsonDomFactory.getInstance().executeJsonSerializer(searchCondition, writer, serializerProvide);
    }
}
