/*
 * Empty interface with no members, combined with ICefDataType in IAmountentity.
 */
package com.caldanor.edp.common.commonudt.amount.api;

public interface IAmountInnerEntity
{
}
