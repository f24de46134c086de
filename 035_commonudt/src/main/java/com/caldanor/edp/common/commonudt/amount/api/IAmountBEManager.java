/*
 * Empty interface with no members, which IAmountService extends.
 */
package com.caldanor.edp.common.commonudt.amount.api;

public interface IAmountBEManager
{
}
