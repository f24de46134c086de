/*
 * Supplies the property handling shared by the case-expression deserializers. Subclasses read
 * their own property names and pass every other name here, where only the else branch is accepted.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.CaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public  abstract class CaseExpressionDeserializer<T> extends AbstractJsonDeserializer<T> {

    /**
     * The caller has already read the property name, and the reader sits on its value.
     * ElseExpression is decoded through JsonDomFactory and cast to ScalarExpression. Any other
     * name raises a RuntimeException whose localized text is filled with the node's simple class
     * name and the unknown property name, so unknown keys stop the whole parse.
     */
    protected void readPropertyValue(JsonParser reader,String propertyName, CaseExpression caseExp, DeserializationContext deserializationContext){
        switch (propertyName) {
            case "ElseExpression":
                caseExp.setElseExpression((ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), caseExp.getClass().getSimpleName(), propertyName));
        }
    }
}
