/*
 * Abstract edge subtype that adds nothing beyond Edge's points and serialization.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;

/** 
 带标签的边。
 
*/
public abstract class LabeledEdge extends Edge
{
	public LabeledEdge(BpmnModel model)
	{
		super(model);
	}

}
