/*
 * Rebuilds an InsertStatement node from JSON. jsonDeserialize loops over the object's field names
 * and readProperty handles one per call. Target and InsertSource are nested nodes built through
 * the JsonDomFactory singleton, InsertOption is an enum read by SerializerUtils, and Columns is an
 * array that readColumns reads into the statement's own column list. Properties may appear in any
 * order, and a missing one leaves that field as the new InsertStatement holds it. An unknown name
 * aborts with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.insert.InsertOption;
import com.caldanor.edp.qdp.bql.dom.insert.InsertSource;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class InsertStatementDeserializer extends AbstractJsonDeserializer<InsertStatement> {
    private static InsertStatementDeserializer insertStatementDeserializer;

    private InsertStatementDeserializer(){}

    public static InsertStatementDeserializer getInstance() {
        if (insertStatementDeserializer == null) {
            insertStatementDeserializer = new InsertStatementDeserializer();
        }
        return insertStatementDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        InsertStatement insertStatement = new InsertStatement();
        // The loop ends at the first token that is not a field name, so each readProperty call
        // must consume a whole property including its value.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, insertStatement, deserializationContext);
        }
        return insertStatement;
    }

    private void readProperty(JsonParser reader, InsertStatement insertStatement, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        switch (propertyName) {
            case "Target":
                insertStatement.setTarget((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            case "InsertOption":
                // The enum's constants and Into are handed to readEnum, which maps the JSON text
                // onto a constant; Into is the fallback argument.
                insertStatement.setInsertOption(SerializerUtils.readEnum(reader, InsertOption.class, InsertOption.values(), InsertOption.Into));
                break;
            case "Columns":
                // Columns are appended to the list getColumns returns instead of replacing it, so
                // that list has to accept add calls.
                readColumns(insertStatement.getColumns(),reader,deserializationContext);
                break;
            case "InsertSource":
                insertStatement.setInsertSource((InsertSource) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "InsertStatement", propertyName));
        }
    }

    private void readColumns(List<ScalarExpression> columns, JsonParser reader, DeserializationContext deserializationContext) {
        // The loop continues only while the current token opens an object, so an empty array goes
        // straight to readArrayEnd and adds nothing. Each factory call has to leave the reader on
        // the next element or on the closing bracket.
        SerializerUtils.readArrayStart(reader);
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            // Each element is cast to ColumnReferenceExpression, so any other scalar expression in
            // Columns fails with ClassCastException even though the list type is ScalarExpression.
            // For example, an array holding two column references gives two entries, in array
            // order.
            ScalarExpression column = (ColumnReferenceExpression)JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            columns.add(column);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
