/*
 * Joins the framework data-type interface with the TelephoneNumber inner-entity marker.
 */
package com.caldanor.edp.common.commonudt.telephonenumber.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface ITelephoneNumberentity extends ICefDataType, ITelephoneNumberInnerEntity {

}
