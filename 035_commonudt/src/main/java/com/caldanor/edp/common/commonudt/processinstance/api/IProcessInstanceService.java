/*
 * Service contract that extends the ProcessInstance manager interface and adds no members.
 */
package com.caldanor.edp.common.commonudt.processinstance.api;

public interface IProcessInstanceService extends IProcessInstanceBEManager {

}
