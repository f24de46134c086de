/*
 * Typed accessors for the four AdministrativeInfo columns, two String and two java.util.Date,
 * whose getters the persistence value readers call.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.entity;

import com.caldanor.edp.udt.entity.IUdtData;

import java.util.Date;

public interface IAdministrativeInfo extends IUdtData
{

	String getCreatedBy();

	void setCreatedBy(String value);
	java.util.Date getCreatedOn();

	void setCreatedOn(java.util.Date value);
	String getLastChangedBy();

	void setLastChangedBy(String value);
	java.util.Date getLastChangedOn();

	void setLastChangedOn(java.util.Date value);

}
