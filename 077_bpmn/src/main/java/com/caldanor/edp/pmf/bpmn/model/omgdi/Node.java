/*
 * Abstract diagram element layer with no state; Label, Shape and Plane extend it.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;

/** 
 节点对象类型 
 
*/
public abstract class Node extends DiagramElement
{
	public Node(BpmnModel model)
	{
		super(model);
	}

}
