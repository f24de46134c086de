/*
 * Rebuilds a ColumnReferenceExpression from a JSON object, one field at a time. jsonDeserialize
 * loops while the parser is on a field name, and readProperty dispatches on that name. Four plain
 * fields are read as values and converted to strings or a boolean, and TableRule is passed to
 * JsonDomFactory. UdtInfos is read as an array, and each element is passed to JsonDomFactory the
 * same way and appended to the node's own list. An unknown field name stops the read with a
 * localized error naming the node and the field.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class ColumnReferenceExpressionDeserializer extends AbstractJsonDeserializer<ColumnReferenceExpression> {
    private static ColumnReferenceExpressionDeserializer columnReferenceExpressionDeserializer;

    private ColumnReferenceExpressionDeserializer() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * private constructor leaves this as the only way to get one.
     */
    public static ColumnReferenceExpressionDeserializer getInstance() {
        if (columnReferenceExpressionDeserializer == null)
            columnReferenceExpressionDeserializer = new ColumnReferenceExpressionDeserializer();
        return columnReferenceExpressionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ColumnReferenceExpression expression = new ColumnReferenceExpression();
        // The loop ends when the current token is no longer a field name. Each readProperty call
        // must move the parser past the whole field, including nested objects and arrays, for the
        // loop to move on.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME)
            readProperty(reader, expression, deserializationContext);
        return expression;
    }

    private void readProperty(JsonParser reader, ColumnReferenceExpression expression, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        Object obj = null;
        IResourceLocalizer iResLocalizer = null;
        switch (propertyName) {
            case "EntitySourceID":
                // A null value skips the setter, so the field keeps the default of the new
                // ColumnReferenceExpression; the other plain-value fields below follow the same
                // rule.
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setEntitySourceID(obj.toString());
                break;
            case "IsColumnValueRef":
                obj = SerializerUtils.readPropertyValue(reader);
                // Boolean.parseBoolean gives true only for the text "true" in any letter case. So
                // "TRUE" gives true, while "1" or "yes" give false.
                if (obj != null)
                    expression.setIsColumnValue(Boolean.parseBoolean(obj.toString()));
                break;
            case "PropertySourceID":
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setPropertySourceID(obj.toString());
                break;
            case "TablePrefix":
                obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null)
                    expression.setTablePrefix(obj.toString());
                break;
            case "TableRule":
                // The nested object is decoded by whichever deserializer JsonDomFactory picks, and
                // the cast requires the result to be a Rule.
                expression.setTableRule((Rule) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "UdtInfos":
                readUdtInfos(expression, reader, deserializationContext);
                break;
            default:
                iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ColumnReferenceExpression", propertyName));
        }
    }

    private void readUdtInfos(ColumnReferenceExpression expression, JsonParser reader, DeserializationContext deserializationContext) {
        // Elements are read while the current token starts an object, so an empty array skips the
        // loop and leaves the list unchanged. Each element goes through JsonDomFactory and must
        // come back as a UdtInfo.
        SerializerUtils.readArrayStart(reader);
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            UdtInfo udtInfo = (UdtInfo) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            // Elements are appended to the list returned by getUdtInfos, so a newly built
            // expression must already hold a list there. Entries keep the order they had in the
            // array.
            expression.getUdtInfos().add(udtInfo);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
