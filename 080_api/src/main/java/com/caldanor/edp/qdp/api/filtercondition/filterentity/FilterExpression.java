/*
 * Group node of a filter tree whose items, leaves or further groups, are joined by one
 * RelationOperator. The item list starts empty, so getExpressItems().add works on a new instance;
 * the deserializer builds groups this way.
 */
package com.caldanor.edp.qdp.api.filtercondition.filterentity;

import com.caldanor.edp.qdp.api.filtercondition.enumtype.RelationOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合过滤表达式
 *
 */
public class FilterExpression extends FilterExpressionBase
{
    // region  属性
    public RelationOperator operator;
    public RelationOperator getOperatorq()
    {
        return operator;
    }
    public void setOperator(RelationOperator value)
    {
        operator = value;
    }

    /**
     * Returned directly by getExpressItems, so changes made through that list change this group.
     */
    private List<FilterExpressionBase> expressItems = new ArrayList<>();

    public List<FilterExpressionBase> getExpressItems()
    {
        return expressItems;
    }
    public void setExpressItems(List<FilterExpressionBase> value)
    {
        expressItems = value;
    }
    // endregion
}
