/*
 * Returns the row's cell at the field index unchanged; an index outside the row throws
 * ArrayIndexOutOfBoundsException.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

public class OrdinaryDataStrategy implements ConstructStrategy {
    @Override
    public Object constructEntity(ConstructCondition condition) {
        return condition.getRowData()[condition.getFieldIndex()];
    }
}
