/*
 * Adds nothing to the PVM transition instance; the BPMN instance factories create it.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

public class BpmnTransitionInstance extends PvmTransitionInstance
{
}
