/*
 * Combines ICefDataType with the cellphone number inner-entity interface.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface ICellphoneNumberentity extends ICefDataType,ICellphoneNumberInnerEntity {

}
