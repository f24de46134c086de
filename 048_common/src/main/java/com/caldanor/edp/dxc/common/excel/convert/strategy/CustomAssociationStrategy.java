/*
 * Returns the row's cell at the condition's field index unchanged, without conversion.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

public class CustomAssociationStrategy implements ConstructStrategy {
    @Override
    public Object constructEntity(ConstructCondition condition) {
        return condition.getRowData()[condition.getFieldIndex()];
    }
}
