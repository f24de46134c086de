/*
 * Writes a SelectScalarExpression as one JSON object holding its node type, then Expression,
 * ColumnName and ResultColumnName in that order. The first two are nested nodes written through
 * JsonDomFactory after their property name; the last is a plain string value. A null member is
 * skipped entirely, so an expression with only a result column name produces an object with just
 * the node type and ResultColumnName. These keys are the same three that
 * SelectScalarExpressionDeserializer accepts.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SelectScalarExpressionSerializer extends AbstractJsonSerializer<SelectScalarExpression> {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static SelectScalarExpressionSerializer selectScalarExpressionSerializer;

    private SelectScalarExpressionSerializer() {

    }

    public static SelectScalarExpressionSerializer getInstance() {
        if(selectScalarExpressionSerializer == null){
            selectScalarExpressionSerializer = new SelectScalarExpressionSerializer();
        }
        return selectScalarExpressionSerializer;
    }

    /**
     * Rejects any node that is not a SelectScalarExpression with a localized error before writing;
     * IOExceptions from the generator surface as RuntimeException.
     */
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (!(node instanceof SelectScalarExpression)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "SelectScalarExpression"));
        }
        SelectScalarExpression selectScalarExp = (SelectScalarExpression) node;

        try {
            writer.writeStartObject();
            super.writeNodeType(selectScalarExp, writer);
            writeExpression(selectScalarExp.getExpression(), writer, serializerProvider);
            writeColumnName(selectScalarExp.getColumnName(), writer, serializerProvider);
            writeResultColumnName(selectScalarExp.getResultColumnName(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writing the name only after the null check keeps the generator from holding a property name
     * with no value after it.
     */
    private void writeExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (expression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "Expression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression, writer, serializerProvider);
    }

    private void writeColumnName(IdentifierOrValueExpression columnName, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (columnName == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "ColumnName");
        JsonDomFactory.getInstance().executeJsonSerializer(columnName, writer, serializerProvider);
    }

    /**
     * Null means no ResultColumnName key at all, while an empty string is still written as a
     * property with an empty value.
     */
    private void writeResultColumnName(String columnName, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (columnName == null) {
            return;
        }
        SerializerUtils.writePropertyValue(writer, "ResultColumnName", columnName);
    }

}
