/*
 * Abstract mex extension element that adds nothing beyond its constructor.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;

public abstract class MexExpression extends MexExtensionElement
{
	public MexExpression(BpmnModel model) {
		super(model);
	}
}
