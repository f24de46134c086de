/*
 * Rebuilds an ExpressionGroupingSpecification from JSON, using one shared instance.
 * jsonDeserialize expects the parser to be on a field name and loops for as long as it is, passing
 * each property to readProperty. readProperty accepts only "Expression" and hands its value to
 * JsonDomFactory, which builds the nested ScalarExpression. Any other property name stops reading
 * with a localized RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.groupby;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.ExpressionGroupingSpecification;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class ExpressionGroupingSpecificationDeserializer extends AbstractJsonDeserializer<ExpressionGroupingSpecification> {
    /**
     * Created on the first getInstance call and reused after that; the private constructor stops
     * other code from creating more.
     */
    private static ExpressionGroupingSpecificationDeserializer expressionGroupingSpecificationDeserializer = null;

    private ExpressionGroupingSpecificationDeserializer() {
    }

    public static ExpressionGroupingSpecificationDeserializer getInstance() {
        if (expressionGroupingSpecificationDeserializer == null) {
            expressionGroupingSpecificationDeserializer = new ExpressionGroupingSpecificationDeserializer();
        }
        return expressionGroupingSpecificationDeserializer;
    }


    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ExpressionGroupingSpecification expressionGroupingSpecification = new ExpressionGroupingSpecification();
        // The loop stops when the current token is no longer a field name, such as the closing
        // brace, and this method does not read past that token. An object with no properties gives
        // a specification with no expression set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, expressionGroupingSpecification, deserializationContext);
        }
        return expressionGroupingSpecification;
    }

    private void readProperty(JsonParser reader, ExpressionGroupingSpecification expressionGroupingSpecification,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Expression":
                // JsonDomFactory picks the nested deserializer and its result is cast, so a value
                // that builds a node other than a ScalarExpression fails with ClassCastException.
                expressionGroupingSpecification.setExpression(
                        (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // The message template comes from the localizer bean and is formatted with the
                // node name and the unknown property name, for example
                // "ExpressionGroupingSpecification" and "Alias".
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(
                        iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "ExpressionGroupingSpecification", propertyName));
        }
    }
}
