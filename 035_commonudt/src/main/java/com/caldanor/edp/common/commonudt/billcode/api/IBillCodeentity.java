/*
 * Joins ICefDataType and IBillCodeInnerEntity into one type without declaring members.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IBillCodeentity extends ICefDataType,IBillCodeInnerEntity
{
}
