/*
 * Names the email node and its only field, both "Email".
 */
package com.caldanor.edp.common.commonudt.email.entity;

/**
 *<p> Email常量
 *
 */
public class EmailNames {
	public static final String NodeName = "Email";
	public static final String Email = "Email";
}
