/*
 * A join between the two inherited table references, carrying a join type, a boolean search
 * condition and a join hint. All three start unset: the condition and hint are explicitly null and
 * the type has no initializer. JSON conversion uses the custom serializer pair, and SQL generation
 * the generator the factory returns for this node.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QualifiedJoinDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QualifiedJoinSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = QualifiedJoinSerializer.class)
@JsonDeserialize(using = QualifiedJoinDeserializer.class)
public class QualifiedJoin extends JoinTableReference {
    /**
     * Boolean expression for the join condition, null until set.
     */
    @JsonProperty("SearchCondition")
    private BooleanExpression searchCondition = null;

    public BooleanExpression getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(BooleanExpression searchCondition) {
        this.searchCondition = searchCondition;
    }

    /**
     * No initializer, so the join type is null until set; QualifiedJoinType offers Comma alongside
     * the inner and outer kinds.
     */
    @JsonProperty("QualifiedJoinType")
    private QualifiedJoinType qualifiedJoinType;

    /**
     * The fully qualified return type names the same enum as the field's type.
     */
    public com.caldanor.edp.qdp.bql.dom.from.QualifiedJoinType getQualifiedJoinType() {
        return qualifiedJoinType;
    }

    public void setQualifiedJoinType(QualifiedJoinType qualifiedJoinType) {
        this.qualifiedJoinType = qualifiedJoinType;
    }

    /**
     * Null until set; JoinHint also has a None value, so null and None are distinct states a
     * generator may see.
     */
    @JsonProperty("JoinHint")
    private JoinHint joinHint = null;

    public JoinHint getJoinHint() {
        return joinHint;
    }

    public void setJoinHint(JoinHint joinHint) {
        this.joinHint = joinHint;
    }

    @JsonProperty("NodeType")
    private String nodeType = "QualifiedJoin";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getQualifiedJoinGenerator(this);
    }
}
