/*
 * Abstract diagram element that adds a name to the id-bearing base element and carries it through
 * both serialization paths. Each override first lets OmgdiElement handle the id and then writes or
 * reads the name, so the name follows the base attributes in the output.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.IHasNameElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 图。带有名称的图元元素
 
*/
public abstract class Diagram extends OmgdiElement implements IHasNameElement
{
	public Diagram(BpmnModel model)
	{
		super(model);
	}

	//#region 属性

	/** 名称
	 
	*/
	private String Name;
	public final String getName()
	{
		return Name;
	}
	public final void setName(String value)
	{
		Name = value;
	}
	//#endregion


	//#region 序列化

	//#region json 序列化
	@Override
	public JsonObject convertToJsonObject() 
	{
		JsonObject obj = super.convertToJsonObject();
		ExtensionMethod.setAttributeValue(obj, "Name", getName());

		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		setName(ExtensionMethod.getAttributeValue4String(obj, "Name"));
	}
	//#endregion

	//#region xml 序列化

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);
		// XML stores the name as the unqualified attribute name, while JSON uses the capitalized
		// key Name; the two spellings must be kept apart when either format changes.
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "name", getName());
		return xmlElement;

	}
	
	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);
		this.setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));
	}
	//#endregion
	

	//#endregion

}
