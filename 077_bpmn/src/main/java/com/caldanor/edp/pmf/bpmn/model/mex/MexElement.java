/*
 * Base for mex model elements, fixing the prefix mex and the namespace URI that subclasses compare
 * child elements against.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelElement;

public abstract class MexElement extends BpmnModelElement
{
	public MexElement(BpmnModel model) {
		super(model);
	}

	public String getXmlNamespacePrefix(){ return "mex"; }
	public String getXmlNamespaceURI(){ return "http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend"; }
}
