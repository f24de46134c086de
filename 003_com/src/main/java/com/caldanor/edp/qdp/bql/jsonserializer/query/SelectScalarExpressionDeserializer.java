/*
 * Rebuilds a SelectScalarExpression from JSON by reading one property after another while the
 * parser sits on a field name. Expression and ColumnName are handed to JsonDomFactory to produce
 * nested nodes, which are cast to ScalarExpression and IdentifierOrValueExpression.
 * ResultColumnName is read as a plain value. Any other name aborts with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class SelectScalarExpressionDeserializer extends AbstractJsonDeserializer<SelectScalarExpression> {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static SelectScalarExpressionDeserializer selectScalarExpressionDeserializer;
    private SelectScalarExpressionDeserializer(){

    }
    public static SelectScalarExpressionDeserializer getInstance(){
        if(selectScalarExpressionDeserializer == null){
            selectScalarExpressionDeserializer = new SelectScalarExpressionDeserializer();
        }
        return selectScalarExpressionDeserializer;
    }

    /**
     * Starts from an empty SelectScalarExpression and stops at the first token that is not a field
     * name; each readProperty call must move the parser past what it read, or the loop would meet
     * the same field name again.
     */
    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SelectScalarExpression selectScalarExp = new SelectScalarExpression();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, selectScalarExp, deserializationContext);
        }
        return selectScalarExp;
    }

    /**
     * A nested value of another node type fails the cast with ClassCastException. A repeated
     * property simply overwrites the earlier value through the setter.
     */
    private void readProperty(JsonParser reader, SelectScalarExpression selectScalarExp, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Expression":
                selectScalarExp.setExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "ColumnName":
                selectScalarExp.setColumnName((IdentifierOrValueExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "ResultColumnName":
                // A null value leaves the result column name unset; any other value is stored
                // through toString, so if it comes back as the Integer 5 the stored name is the
                // text 5.
                Object obj = SerializerUtils.readPropertyValue(reader);
                if (obj != null) {
                    selectScalarExp.setResultColumnName(obj.toString());
                }
                break;
            // Unknown names throw, with the node name and the offending property name filled into
            // the localized message.
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "SelectScalarExpression", propertyName));
        }
    }

    
}
