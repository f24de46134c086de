package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity;

import com.caldanor.edp.udt.entity.IUdtData;

/**
 * The security level value of a row: the id of its level.
 */
public interface ISecurityLevel extends IUdtData {
	String getSecurityLevel_ID();
}
