/*
 * Writes an AssignmentSetClause as one JSON object: the node type first, then Column, NewValue,
 * AssignmentKind and Variable in that fixed order. Nested expressions are written by whatever
 * serializer the JsonDomFactory picks for them. Null members are left out entirely rather than
 * written as JSON null. The property names match the cases that the deserializer's switch accepts.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.update;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class AssignmentSetClauseSerializer extends AbstractJsonSerializer<AssignmentSetClause> {
    /**
     * Shared instance, created lazily by getInstance. The constructor is private, so getInstance
     * is the only way to obtain one.
     */
    private static AssignmentSetClauseSerializer assignmentSetClauseSerializer;

    private AssignmentSetClauseSerializer(){}

    public static AssignmentSetClauseSerializer getInstance(){
        if(assignmentSetClauseSerializer == null){
            assignmentSetClauseSerializer = new AssignmentSetClauseSerializer();
        }

        return assignmentSetClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejects any other node type before the cast, with a localized message naming
        // AssignmentSetClause.
        if(!(node instanceof AssignmentSetClause)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                    "pfcommon",
                    ""),
                    "AssignmentSetClause"));
        }

        AssignmentSetClause assignmentSetClause = (AssignmentSetClause) node;
        try {
            writer.writeStartObject();
            // Placed after writeStartObject so that whatever it writes lands inside this object.
            super.writeNodeType(assignmentSetClause, writer);
            writeColumn(assignmentSetClause.getColumn(), writer, serializerProvider);
            writeNewValue(assignmentSetClause.getNewValue(), writer, serializerProvider);
            // Unlike the other members, AssignmentKind has no null check and is written
            // unconditionally, in its toString form.
            SerializerUtils.writePropertyValue(writer, "AssignmentKind", assignmentSetClause.getAssignmentKind().toString());
            writeVariable(assignmentSetClause.getVariable(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Writes the property name and then delegates the value, so for a clause with no column
     * neither the name nor a value appears in the output.
     */
    private void writeColumn(ScalarExpression column, JsonGenerator writer, SerializerProvider serializerProvider){
        if(column == null)
            return;

        SerializerUtils.writePropertyName(writer, "Column");
        JsonDomFactory.getInstance().executeJsonSerializer(column, writer, serializerProvider);
    }

    private void writeNewValue(ScalarExpression scalarExp, JsonGenerator writer, SerializerProvider serializerProvider){
        if(scalarExp == null)
            return;

        SerializerUtils.writePropertyName(writer, "NewValue");
        JsonDomFactory.getInstance().executeJsonSerializer(scalarExp, writer, serializerProvider);
    }

    /**
     * Same pattern as writeColumn: a clause without a variable produces no Variable property.
     */
    private void writeVariable(VariableReference variableRef, JsonGenerator writer, SerializerProvider serializerProvider){
        if(variableRef == null)
            return;

        SerializerUtils.writePropertyName(writer, "Variable");
        JsonDomFactory.getInstance().executeJsonSerializer(variableRef, writer, serializerProvider);
    }
}
