/*
 * Data association whose XML element is named dataInputAssociation; all other behaviour is
 * inherited.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 数据输入关联
 
*/
public class DataInputAssociation extends DataAssociation
{
    public DataInputAssociation(BpmnModel model) {super(model);}

	@java.lang.Override
	public final String getXmlLocalName()
	{
		return "dataInputAssociation";
	}
}
