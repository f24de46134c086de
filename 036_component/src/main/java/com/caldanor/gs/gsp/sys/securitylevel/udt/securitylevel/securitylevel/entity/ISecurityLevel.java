package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity;

/**
 * The security level value of a row: the id of its level.
 */
public interface ISecurityLevel {
	String getSecurityLevel_ID();
}
