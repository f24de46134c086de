/*
 * Declares a UDT value that holds one string, the process instance number, read and written
 * through one accessor pair.
 */
package com.caldanor.edp.common.commonudt.processinstance.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

/**
 * The  Interface Of Entity IProcessInstance
 * 
 */
public interface IProcessInstance extends ISimpleUdtData<java.lang.String> {
	java.lang.String getProcessInstance();

	void setProcessInstance(java.lang.String value);
}
