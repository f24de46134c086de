/*
 * A simple user-defined data type that holds one BigDecimal amount, read and replaced through its
 * accessors.
 */
package com.caldanor.edp.common.commonudt.amount.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

import java.math.BigDecimal;

public interface IAmount extends ISimpleUdtData<BigDecimal> {
	BigDecimal getAmount();

	void setAmount(BigDecimal value);
}
