package com.caldanor.edp.pmf.bpmn.engine;

/**
 * Internal signal name defined in Bpmn
 */
public class SignalNameConstances {
	/**
	 * Signal sent to an activity when the Compensation Task completes.
	 */
	public static final String COMPENSATION_DONE = "__bpmn_engine_SignalName_CompensationDone";

}
