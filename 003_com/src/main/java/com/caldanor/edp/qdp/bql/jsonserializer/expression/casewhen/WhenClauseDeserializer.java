/*
 * Shared property reader for WHEN clause deserializers; the only property it knows is
 * ThenExpression.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.WhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public abstract class WhenClauseDeserializer<T> extends AbstractJsonDeserializer<T> {

    /**
     * Reads the value of one property whose name the caller has already consumed. JsonDomFactory
     * picks the deserializer for the nested ThenExpression node, and the result is cast to
     * ScalarExpression, so a nested node of another type fails with ClassCastException. Any other
     * name throws with the clause's concrete class name and the property name, so a subclass must
     * handle its own properties before delegating here.
     */
    protected void readPropertyValue(JsonParser reader, String propertyName, WhenClause whenClause, DeserializationContext deserializationContext){
        switch (propertyName){
            case "ThenExpression":
                whenClause.setThenExpression((ScalarExpression)JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                    ,whenClause.getClass().getSimpleName(), propertyName));
        }
    }
}
