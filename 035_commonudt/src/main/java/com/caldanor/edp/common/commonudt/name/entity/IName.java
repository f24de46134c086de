/*
 * Accessor contract for a Name value: first and second name strings on top of IUdtData.
 */
package com.caldanor.edp.common.commonudt.name.entity;

import com.caldanor.edp.udt.entity.IUdtData;

public interface IName extends IUdtData {
	String getFirstName();
	void setFirstName(String value);
	String getSecondName();
	void setSecondName(String value);
}
