/*
 * Single-value data contract for an identification card, held as a String.
 */
package com.caldanor.edp.common.commonudt.identificationcard.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IIdentificationCard extends ISimpleUdtData<String>  {

	String getIdentificationCard();
	void setIdentificationCard(String value);

}
