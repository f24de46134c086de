package com.caldanor.edp.common.commonudt.processinstance.api;

/**
*
 * The  BEManager interface for entity ProcessInstance
 *
 */

public interface IProcessInstanceBEManager {
		
	
		
}
