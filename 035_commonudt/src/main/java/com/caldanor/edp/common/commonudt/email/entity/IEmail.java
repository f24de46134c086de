/*
 * Data contract of the email value, which EmailPersistanceValueReader reads through getEmail.
 */
package com.caldanor.edp.common.commonudt.email.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

/**
 *<p> Emaildata实体
 *
 */
public interface IEmail extends ISimpleUdtData<String> {

	/**
	 * 邮箱
	 */
	String getEmail();

	void setEmail(String value);

}
