/*
 * Joins ICefDataType with the empty IAmountInnerEntity and adds no members.
 */
package com.caldanor.edp.common.commonudt.amount.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IAmountentity extends ICefDataType, IAmountInnerEntity
{
}
