/*
 * Leaf of an expression tree that compares one named property, of a declared data type, against a
 * value using one operator; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.caldanor.edp.svc.filtercondition.api.entity;

import com.caldanor.edp.svc.filtercondition.api.enums.ComparisionOperator;
import com.caldanor.edp.svc.filtercondition.api.enums.ExpressionType;
import com.caldanor.edp.svc.filtercondition.api.enums.PropertyValueType;
import lombok.Data;

@Data
public class ComparisonExpressionItem extends ExpressionItem {
    private String propertyName;
    private PropertyValueType propertyDataType;
    private ComparisionOperator operator;
    private ExpressionType expressType;
    private Object value;
    private String parentItem;
}
