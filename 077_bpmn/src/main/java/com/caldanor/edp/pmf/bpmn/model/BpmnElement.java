/*
 * Supplies the BPMN 2.0 model namespace URI and an empty prefix to derived elements.
 */
package com.caldanor.edp.pmf.bpmn.model;

public abstract class BpmnElement extends com.caldanor.edp.pmf.bpmn.model.BpmnModelElement
{
	public BpmnElement(BpmnModel model)
	{
		super (model);
	}

	public String getXmlNamespaceURI()
	{
		return "http://www.omg.org/spec/BPMN/20100524/MODEL";
	}

	public String getXmlNamespacePrefix()
	{
		return "";
	}
}
