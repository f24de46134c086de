/*
 * Base for mex extension elements such as DataType and ExecutionListener, fixing the mex prefix
 * and its namespace URI.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionElement;

public abstract class MexExtensionElement extends ExtensionElement
{
	public MexExtensionElement(BpmnModel model) {
		super(model);
	}

	public String getXmlNamespacePrefix(){ return "mex"; }
	public String getXmlNamespaceURI(){ return "http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend"; }
}
