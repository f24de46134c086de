/*
 * Reads an OverClause node back from JSON with the Jackson parser. jsonDeserialize starts with an
 * empty OverClause and hands each field name in turn to readProperty. readProperty fills the
 * clause from one of two properties. "Partitions" is an array of scalar expressions read one
 * object at a time. "OrderByClause" is a single nested node, and its concrete deserializer is
 * chosen by JsonDomFactory. Any other property name stops the read with a localized error naming
 * the node and the property.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.over;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class OverClauseDeserializer extends AbstractJsonDeserializer<OverClause> {
    /**
     * Shared instance, created by the first getInstance call and returned by every later call.
     */
    private static OverClauseDeserializer overClauseDeserializer;

    private OverClauseDeserializer() {
    }

    public static OverClauseDeserializer getInstance() {
        if (overClauseDeserializer == null) {
            overClauseDeserializer = new OverClauseDeserializer();
        }
        return overClauseDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        OverClause overClause = new OverClause();
        // The loop ends only when the current token is no longer a field name, so each property
        // read must move the parser past its value.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME)
        {
            readProperty(reader,overClause, deserializationContext);
        }
        return overClause;
    }

    private void readProperty(JsonParser reader, OverClause overClause, DeserializationContext deserializationContext) {
        String propertyName =  SerializerUtils.readPropertyName(reader);
        switch (propertyName)
        {
            case "Partitions":
                // Expressions are appended to the list returned by getPartitions, so the clause's
                // own list is filled in place instead of being replaced.
                readPartitions(overClause.getPartitions(), reader, deserializationContext);
                break;
            case "OrderByClause":
                // The cast assumes the nested node is an OrderByClause; any other node type fails
                // here with a ClassCastException.
                overClause.setOrderByClause((OrderByClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // An unknown property name fails the whole read, with the node name "OverClause"
                // and the offending name filled into the localized message.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "OverClause", propertyName));
        }

    }

    private void readPartitions(List<ScalarExpression> partitions, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);

        // Each array element must start as an object; the first token that is not START_OBJECT
        // ends the loop, so an empty array adds nothing.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT){
            ScalarExpression scalarExp = (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            partitions.add(scalarExp);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
