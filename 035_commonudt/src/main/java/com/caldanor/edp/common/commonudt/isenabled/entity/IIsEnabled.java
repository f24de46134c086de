/*
 * Single-value data contract for the enabled flag, typed as IsEnabledEnum.
 */
package com.caldanor.edp.common.commonudt.isenabled.entity;

import com.caldanor.edp.cef.api.attr.EnumDVAttribute;
import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IIsEnabled extends ISimpleUdtData<IsEnabledEnum>  {

	/**
	 * Default 1 matches Enable's value in IsEnabledEnum.
	 */
	@EnumDVAttribute(defaultValue = 1)
	com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum getIsEnabled();
	void setIsEnabled(com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum value);

}
