/*
 * Runtime configuration id string of the email type.
 */
package com.caldanor.edp.common.commonudt.email.entity;

/**
 *<p> Email运行时配置名称
 *
 */
public class EmailConfigNames {
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.Email";
}
