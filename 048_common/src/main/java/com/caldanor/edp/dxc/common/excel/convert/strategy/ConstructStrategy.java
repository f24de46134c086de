/*
 * Contract for building one field's value from a ConstructCondition.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

public interface ConstructStrategy {
    Object constructEntity(ConstructCondition condition);
}
