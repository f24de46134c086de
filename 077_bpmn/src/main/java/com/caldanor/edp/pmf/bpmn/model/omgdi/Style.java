/*
 * Abstract element in the DI namespace that carries only the inherited id.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;

/** 
 易用性的样式信息
 
*/
public abstract class Style extends OmgdiElement
{
	public Style(BpmnModel model)
	{
		super(model);
	}

}
