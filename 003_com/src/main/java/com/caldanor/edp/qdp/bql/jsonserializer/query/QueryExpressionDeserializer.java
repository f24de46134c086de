/*
 * Base class for query-expression deserializers, holding the property handling they share.
 * Subclasses read their own properties first and pass any name they don't recognize to
 * readPropertyValue.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

//查询表达式
public abstract class QueryExpressionDeserializer<T> extends AbstractJsonDeserializer<T> {


    protected void readPropertyValue(JsonParser reader, String propertyName, QueryExpression queryExp, DeserializationContext deserializationContext) {

        // Only "OrderByCondition" is handled here; it is read as a nested OrderByClause through
        // JsonDomFactory.
        switch (propertyName)
        {
            case "OrderByCondition":
                queryExp.setOrderByCondition((OrderByClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            default:
                // The error names the runtime class of the expression, such as QuerySpecification,
                // so the message points to the subclass being read.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), queryExp.getClass().getSimpleName(), propertyName));
        }
    }

}
