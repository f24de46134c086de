package com.caldanor.edp.common.commonudt.processinstance.entity;

/**
 * The  Definition Of Entity ProcessInstance
 * 
 */
public class ProcessInstanceNames
{
		/** 
	ProcessInstance节点
	
	*/
	public static final String NodeName = "ProcessInstance";

	
				/** 
	流程实例编号
	
	*/
	public static final String ProcessInstance = "ProcessInstance";

}
