/*
 * Models a scalar expression that names a property through entity and property source identifiers
 * and a property name. It also holds an optional table rule, a table prefix and an association id.
 * Compared with ColumnReferenceExpression, it has a property name but no UdtInfo list, no flags
 * and no clone method. Serialization goes through the annotated custom classes, and SQL generation
 * goes through the factory's identifier generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.IdentifierExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.IdentifierExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = IdentifierExpressionSerializer.class)
@JsonDeserialize(using = IdentifierExpressionDeserializer.class)
public class IdentifierExpression extends ScalarExpression {

    @JsonProperty("EntitySourceID")
    private String entitySourceID = "";

    public String getEntitySourceID() {
        return entitySourceID;
    }

    public void setEntitySourceID(String entitySourceID) {
        this.entitySourceID = entitySourceID;
    }

    @JsonProperty("PropertySourceID")
    private String propertySourceID = "";

    public String getPropertySourceID() {
        return propertySourceID;
    }

    public void setPropertySourceID(String propertySourceID) {
        this.propertySourceID = propertySourceID;
    }

    /**
     * The table rule defaults to null, while the neighbouring string fields default to empty.
     */
    @JsonProperty("TableRule")
    private Rule tableRule = null;

    /**
     * This field is public and has no initial value, so it is null until set, whereas the other
     * string fields start empty.
     */
    @JsonProperty("PropertyName")
    public String propertyName;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Rule getTableRule() {
        return tableRule;
    }

    public void setTableRule(Rule tableRule) {
        this.tableRule = tableRule;
    }

    @JsonProperty("TablePrefix")
    private String tablePrefix = "";

    public String getTablePrefix() {
        return tablePrefix;
    }

    public void setTablePrefix(String tablePrefix) {
        this.tablePrefix = tablePrefix;
    }

    /**
     * Association id with no JsonProperty name; it starts as the empty string.
     */
    private String assoInfoID = "";

    public String getAssoInfoID() {
        return assoInfoID;
    }

    public void setAssoInfoID(String assoInfoID) {
        this.assoInfoID = assoInfoID;
    }

    @JsonProperty("NodeType")
    private String nodeType = "IdentifierExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Double dispatch: the factory returns the identifier generator and receives this node as its
     * argument.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getIdentifierExpressionGenerator(this);
    }
}
