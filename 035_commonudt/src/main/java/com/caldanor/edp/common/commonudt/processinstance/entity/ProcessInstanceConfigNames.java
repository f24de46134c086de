package com.caldanor.edp.common.commonudt.processinstance.entity;

/**
 * The  Definition Of Entity ProcessInstance
 * 
 */
public class ProcessInstanceConfigNames
{
		/** 
	配置ID
	
	*/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.ProcessInstance";

	
}
