/*
 * Abstract shape subtype that adds nothing beyond Shape's bounds and serialization.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;

/** 
 带标签的形状
 
*/
public abstract class LabeledShape extends Shape
{
	public LabeledShape(BpmnModel model)
	{
		super(model);
	}

}
