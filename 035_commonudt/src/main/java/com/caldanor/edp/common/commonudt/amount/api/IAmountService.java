/*
 * Declares no members of its own and only inherits the empty IAmountBEManager.
 */
package com.caldanor.edp.common.commonudt.amount.api;

public interface IAmountService extends IAmountBEManager
{
}
