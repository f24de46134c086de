/*
 * Carries BPMN engine failures as a PvmException, passing the code, message, message parameters
 * and inner exception straight to the base constructor.
 */
package com.caldanor.edp.pmf.bpmn;

import com.caldanor.edp.pmf.pvm.PvmException;

public class BpmnException extends PvmException {
	public BpmnException(String exceptionCode, String message, String[] messageParams, Exception innerException)
	{
		super(exceptionCode, message, messageParams, innerException);
	}
}
