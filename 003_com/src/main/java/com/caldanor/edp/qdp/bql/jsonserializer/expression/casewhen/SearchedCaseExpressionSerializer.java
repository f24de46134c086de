/*
 * Writes a SearchedCaseExpression as one JSON object. It checks the node type, opens the object,
 * writes the node type marker, then the WhenClauses array, then the inherited ElseExpression, and
 * closes the object. Each clause is serialized through JsonDomFactory, so clause layout is decided
 * by the clause serializer. Generator IOExceptions are rethrown as UncheckedIOException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public class SearchedCaseExpressionSerializer extends CaseExpressionSerializer<SearchedCaseExpression> {

    private static SearchedCaseExpressionSerializer searchedCaseExpressionSerializer;

    private SearchedCaseExpressionSerializer(){}

    public static SearchedCaseExpressionSerializer getInstance(){
        if(searchedCaseExpressionSerializer==null){
            searchedCaseExpressionSerializer = new SearchedCaseExpressionSerializer();
        }
        return searchedCaseExpressionSerializer;
    }
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejects any other node with a localized RuntimeException naming SearchedCaseExpression.
        // This happens before anything is written, so a mismatch leaves the generator untouched.
        if(!(node instanceof SearchedCaseExpression)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "SearchedCaseExpression"));
        }
        SearchedCaseExpression searchedCaseExp = (SearchedCaseExpression) node;
        try {
            writer.writeStartObject();
            // Key order is node type, then WhenClauses, then ElseExpression. The deserializer
            // dispatches on names, so WhenClauses and ElseExpression are read back in any order.
            super.writeNodeType(searchedCaseExp, writer);
            writeSearchedWhenClauses(searchedCaseExp.getWhenClauses(), writer, serializerProvider);
            // Must run while the object is still open, because it adds the ElseExpression key to
            // this same object.
            super.writeProperties(searchedCaseExp,writer,serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeSearchedWhenClauses(List<SearchedWhenClause> whenClauses, JsonGenerator writer, SerializerProvider serializerProvider){
        // A null list and an empty list both produce no WhenClauses key. On reading back, the
        // expression keeps the list it was constructed with, so the two cases come back alike.
        if(whenClauses==null|| whenClauses.size()==0)
            return;
        SerializerUtils.writePropertyName(writer,"WhenClauses");
        try {
            writer.writeStartArray();
            // Clauses are written in list order, and the deserializer appends them in reading
            // order, so clause order survives a round trip.
            for (SearchedWhenClause clause: whenClauses) {
                JsonDomFactory.getInstance().executeJsonSerializer(clause,writer,serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
