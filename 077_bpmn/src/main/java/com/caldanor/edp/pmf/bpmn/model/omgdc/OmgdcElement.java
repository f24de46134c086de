/*
 * Common base for the diagram elements in this package. It fixes their XML namespace prefix as
 * omgdc along with its namespace URI, while subclasses supply the local name and their own
 * attributes.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdc;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelElement;

/** 
 OmgdcElement的实现
*/
public abstract class OmgdcElement extends BpmnModelElement
{
	public OmgdcElement(BpmnModel rootModel)
	{
		super(rootModel);
	}

	@Override
	public String getXmlNamespacePrefix()
	{
		return "omgdc";
	}

	@Override
	public String getXmlNamespaceURI()
	{
		return "http://www.omg.org/spec/DD/20100524/DC";
	}
}
