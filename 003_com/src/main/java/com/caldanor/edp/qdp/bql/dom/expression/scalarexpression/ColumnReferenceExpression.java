/*
 * Models a scalar expression that refers to a column. The column is located by entity and property
 * source identifiers, an optional table rule and a table prefix, and it carries a list of UdtInfo
 * records. Besides the JSON-mapped fields, it keeps flags for column-value references, custom
 * fields and use as a new-value expression in a SET clause. clone returns a copy whose UdtInfo
 * list is a new list of cloned entries. SQL generation is handed to the factory's column-reference
 * generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ColumnReferenceExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ColumnReferenceExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = ColumnReferenceExpressionSerializer.class)
@JsonDeserialize(using = ColumnReferenceExpressionDeserializer.class)
public class ColumnReferenceExpression extends ScalarExpression implements Cloneable {

    /**
     * The string identifiers default to the empty string rather than null.
     */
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
     * Unlike the string fields, the table rule defaults to null.
     */
    @JsonProperty("TableRule")
    private Rule tableRule = null;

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
     * The list is created empty and has no setter; the getter returns this live list, so callers
     * add entries through it.
     */
    @JsonProperty("UdtInfos")
    private List<UdtInfo> udtInfos = new ArrayList<>();

    public List<UdtInfo> getUdtInfos() {
        return udtInfos;
    }

    /**
     * Unlike the fields above, this one carries no JsonProperty name.
     */
    private String assoInfoID = "";

    public String getAssoInfoID() {
        return assoInfoID;
    }

    public void setAssoInfoID(String assoInfoID) {
        this.assoInfoID = assoInfoID;
    }

    /**
     * Read by getIsColumnValueRef and written by setIsColumnValue; the two accessors have
     * different names but share this single field.
     */
    @JsonProperty("IsColumnValueRef")
    private boolean isColumnValueRef = false;

    public boolean getIsColumnValueRef() {
        return isColumnValueRef;
    }

    public void setIsColumnValue(boolean isColumnValue) {
        this.isColumnValueRef = isColumnValue;
    }

    /**
     * Marks the reference as sitting inside a SET clause's new-value expression; it starts false
     * and carries no JsonProperty name.
     */
    private boolean is_in_SetClause_NewValueExp = false;

    public boolean get_is_in_SetClause_NewValueExp() {
        return is_in_SetClause_NewValueExp;
    }

    public void set_is_in_SetClause_NewValueExp(boolean value) {
        is_in_SetClause_NewValueExp = value;
    }

    private boolean isCustomField = false;

    public boolean getIsCustomField() {
        return isCustomField;
    }

    public void setIsCustomField(boolean isCustomField) {
        this.isCustomField = isCustomField;
    }

    @JsonProperty("NodeType")
    private String nodeType = "ColumnReferenceExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getColumnReferenceExpressionGenerator(this);
    }

    /**
     * super.clone copies every field by reference, including udtInfos. Rebuilding the list with
     * cloned entries keeps the copy from sharing UdtInfo objects with this node, while other
     * references such as tableRule stay shared. For example, a node holding two UdtInfo entries
     * yields a clone with a new list of two new UdtInfo objects that carry the same ids.
     */
    @Override
    public ColumnReferenceExpression clone() throws CloneNotSupportedException {
        ColumnReferenceExpression expClone = (ColumnReferenceExpression) super.clone();
        List<UdtInfo> udtInfosClone = new ArrayList<>();
        for (UdtInfo udtInfo : udtInfos)
            udtInfosClone.add(udtInfo.clone());
        expClone.udtInfos = udtInfosClone;
        return expClone;
    }
}
