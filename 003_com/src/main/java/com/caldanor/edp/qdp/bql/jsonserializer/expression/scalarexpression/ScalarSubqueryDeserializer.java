/*
 * Rebuilds a ScalarSubquery from JSON by reading one property at a time while the parser sits on a
 * field name. Its only accepted property is "QueryExpression", whose value JsonDomFactory turns
 * into the nested query; any other key stops the read with a localized error naming the node and
 * the key. The parser must already be on the first field name when jsonDeserialize is called.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class ScalarSubqueryDeserializer extends AbstractJsonDeserializer<ScalarSubquery> {
    private static ScalarSubqueryDeserializer scalarSubqueryDeserializer;

    private ScalarSubqueryDeserializer() {
    }

    public static ScalarSubqueryDeserializer getInstance() {
        if (scalarSubqueryDeserializer == null) {
            scalarSubqueryDeserializer = new ScalarSubqueryDeserializer();
        }
        return scalarSubqueryDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ScalarSubquery subquery = new ScalarSubquery();
        // The loop stops at the first token that isn't a field name, so an empty property list
        // yields a subquery with no query expression set; each ReadProperty call must leave the
        // parser on the following token for this test to work.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            ReadProperty(reader, subquery, deserializationContext);
        }
        return subquery;
    }

    private void ReadProperty(JsonParser reader, ScalarSubquery subquery, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "QueryExpression":
                // The factory's result is cast to QueryExpression, so a value that builds any
                // other node type fails here with a ClassCastException.
                subquery.setQueryExpression((QueryExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));

                break;

            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
                throw new RuntimeException(String.format(exceptionMessage, "ScalarSubquery", propertyName));
        }
    }
}
