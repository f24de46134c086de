/*
 * Joins the framework data-type interface with the empty postal-code inner-entity interface and
 * adds no members.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IPostalCodeentity extends ICefDataType, IPostalCodeInnerEntity{
}
