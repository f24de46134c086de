/*
 * Builds an AssignmentSetClause from JSON by reading one field after another while the parser
 * stands on a field name, sending each name to a setter. Column, NewValue and Variable values go
 * to the JsonDomFactory, which returns the nested node. AssignmentKind is read directly as an
 * enum. Any other property name stops reading with a localized RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.update;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentKind;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class AssignmentSetClauseDeserializer extends AbstractJsonDeserializer<AssignmentSetClause> {
    /**
     * Shared instance, created on the first getInstance call and returned on every later one.
     */
    private static AssignmentSetClauseDeserializer assignmentSetClauseDeserializer;

    private AssignmentSetClauseDeserializer(){}

    public static AssignmentSetClauseDeserializer getInstance(){
        if(assignmentSetClauseDeserializer == null)
            assignmentSetClauseDeserializer = new AssignmentSetClauseDeserializer();

        return assignmentSetClauseDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        AssignmentSetClause clause = new AssignmentSetClause();
        // The loop ends once the current token is no longer a field name, such as the closing
        // brace. Each readProperty call has to move the parser past its value, or the loop would
        // not end.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, clause, deserializationContext);
        }

        return clause;
    }

    private void readProperty(JsonParser reader, AssignmentSetClause clause, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // Properties may arrive in any order. Each case overwrites its field, so a repeated name
        // keeps the last value read.
        switch (propertyName) {
            case "Column":
                Object obj = JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
                // This compares exact classes. A subclass of either type, or any other node, is
                // still read but is not stored, and the column stays unset.
                if (obj.getClass() == ColumnReferenceExpression.class) {
                    clause.setColumn((ColumnReferenceExpression) obj);
                } else if (obj.getClass() == IdentifierExpression.class) {
                    clause.setColumn((IdentifierExpression) obj);
                }
                break;
            case "NewValue":
                clause.setNewValue((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "AssignmentKind":
                // AssignmentKind.Equals is passed as the default argument, together with the full
                // list of enum constants to match against.
                clause.setAssignmentKind(SerializerUtils.readEnum(reader, AssignmentKind.class, AssignmentKind.values(), AssignmentKind.Equals));
                break;
            case "Variable":
                clause.setVariable((VariableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // For an unknown name such as "Foo", the message template is filled with
                // "AssignmentSetClause" and "Foo".
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                        "pfcommon",
                        ""),
                        "AssignmentSetClause", propertyName));
        }
    }
}
