/*
 * Rebuilds a MergeStatement node from the JSON that MergeStatementSerializer writes.
 * jsonDeserialize starts from an empty statement and calls readProperty once for each field name.
 * Each known key hands the parser to JsonDomFactory, which reads the nested node, and the result
 * is cast to the type the statement expects. Keys may come in any order, and a missing key leaves
 * that part as the new statement had it. An unknown key stops the read with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.merge;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class MergeStatementDeserializer extends AbstractJsonDeserializer<MergeStatement> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static MergeStatementDeserializer mergeStatementDeserializer = null;

    private MergeStatementDeserializer() {
    }

    public static MergeStatementDeserializer getInstance() {
        if (mergeStatementDeserializer == null) {
            mergeStatementDeserializer = new MergeStatementDeserializer();
        }
        return mergeStatementDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        MergeStatement mergeStatement = new MergeStatement();
        // Each read below must leave the parser on the next key or on the token that ends the
        // object; this method does not step past that closing token itself.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, mergeStatement, deserializationContext);
        }
        return mergeStatement;
    }

    private void readProperty(JsonParser reader, MergeStatement mergeStatement, DeserializationContext deserializationContext) {
        var propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            //目标表
            case "target":
                // The cast throws ClassCastException if the nested node is not a TableReference;
                // source and searchCondition below behave the same way with their own types.
                mergeStatement.setTarget((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            //源表或查询
            case "source":
                mergeStatement.setSource((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            //ON 语句筛选条件
            case "searchCondition":
                mergeStatement.setSearchCondition((BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            //合并子句
            case "mergeActionClauses":
                // The clauses are added to the list that getMergeActionClauses returns, not passed
                // to a setter.
                readActionClauses(mergeStatement.getMergeActionClauses(), reader, deserializationContext);
                break;
            default:
                // The message template is looked up by key and filled with the node name and the
                // unexpected key, for example "MergeStatement" and "foo".
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                        "MergeStatement", propertyName));
        }
    }

    private void readActionClauses(List<MergeActionClause> mergeClauses, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        // Each element must be a JSON object. An empty array skips the loop and adds no clauses.
        // The loop stops at the first token that is not START_OBJECT, and readArrayEnd then deals
        // with that token.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            var mergeClause = (MergeActionClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            mergeClauses.add(mergeClause);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
