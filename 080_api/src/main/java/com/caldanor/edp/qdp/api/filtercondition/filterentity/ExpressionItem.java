/*
 * Leaf of a filter tree: one comparison of a named property, typed by PropertyDataType, against a
 * value using a CompareType. ExpressType marks the value as either a literal value or an
 * expression. Extending FilterExpressionBase lets it sit in a FilterExpression item list beside
 * nested groups. FilterDeserializeConverter creates these leaves from JSON.
 */
package com.caldanor.edp.qdp.api.filtercondition.filterentity;

import com.caldanor.edp.qdp.api.filtercondition.enumtype.CompareType;
import com.caldanor.edp.qdp.api.filtercondition.enumtype.ExpressType;
import com.caldanor.edp.qdp.api.filtercondition.enumtype.PropertyDataType;

/**
 * 单项表达式
 *
 */
public class ExpressionItem extends FilterExpressionBase
{
    // region 属性
    private String propertyName;
    public String getPropertyName()
    {
        return propertyName;
    }
    /**
     * 属性名
     * @param value 输入值
     */
    public void setPropertyName(String value)
    {
        propertyName = value;
    }

    private PropertyDataType propertyDataType;
    public PropertyDataType getPropertyDataType()
    {
        return propertyDataType;
    }
    /**
     * 属性DataType
     * @param value 输入值
     */
    public void setPropertyDataType(PropertyDataType value)
    {
        propertyDataType = value;
    }

    /**
     * A CompareType such as GreaterThan or In, as opposed to the RelationOperator that joins items
     * in a group.
     */
    private CompareType operator;
    public CompareType getOperator()
    {
        return operator;
    }
    /**
     * 属性Operator
     * @param value 输入值
     */
    public void setOperator(CompareType value)
    {
        operator = value;
    }

    // 表达类型
    private ExpressType expressType;
    public ExpressType getExpressType()
    {
        return expressType;
    }
    /**
     * 表达类型
     * @param value 输入值
     */
    public void setExpressType(ExpressType value)
    {
        expressType = value;
    }

    /**
     * Held as Object and not checked against propertyDataType here, so keeping the value and the
     * declared type consistent is up to the caller.
     */
    private Object value;
    public Object getValue()
    {
        return value;
    }
    /**
     * 属性值
     * @param value 输入值
     */
    public void setValue(Object value)
    {
        this.value = value;
    }


    /**
     * 父项配置标识
     */
    private String parentItem;
    public String getParentItem()
    {
        return parentItem;
    }
    public void setParentItem(String value)
    {
        parentItem = value;
    }
    // endregion
}
