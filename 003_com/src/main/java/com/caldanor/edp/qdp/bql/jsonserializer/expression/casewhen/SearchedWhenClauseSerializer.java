/*
 * Writes a SearchedWhenClause as a JSON object. The steps are a type check, then start object,
 * node type marker, WhenExpression, the keys written by WhenClauseSerializer.writeProperties, and
 * end object. The boolean condition itself is written by JsonDomFactory. Generator IOExceptions
 * are wrapped in a plain RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SearchedWhenClauseSerializer extends WhenClauseSerializer<SearchedWhenClause>{

    private static SearchedWhenClauseSerializer searchedWhenClauseSerializer;
    private SearchedWhenClauseSerializer(){

    }

    public static SearchedWhenClauseSerializer getInstance(){
        if(searchedWhenClauseSerializer==null){
            searchedWhenClauseSerializer = new SearchedWhenClauseSerializer();
        }
        return searchedWhenClauseSerializer;
    }
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any node other than a SearchedWhenClause fails with a localized RuntimeException before
        // the object is opened.
        if(!(node instanceof SearchedWhenClause)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "SearchedWhenClause"));
        }
        SearchedWhenClause searchedWhenClause = (SearchedWhenClause) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(searchedWhenClause, writer);
            // Unlike the case-expression writers, this key has no null check in front of it, so
            // WhenExpression is always written ahead of the inherited properties.
            WriteWhenExpression(searchedWhenClause.getWhenExpression(),writer,serializerProvider);
            super.writeProperties(searchedWhenClause,writer,serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the WhenExpression key and lets JsonDomFactory write the value. The deserializer
     * reads this key back and casts the result to BooleanExpression.
     */
    private void WriteWhenExpression(BooleanExpression expression,JsonGenerator writer,SerializerProvider serializerProvider){
        SerializerUtils.writePropertyName(writer,"WhenExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression,writer,serializerProvider);
    }


}
