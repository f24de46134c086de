/*
 * Abstract root of the diagram-interchange elements: it fixes the XML prefix omgdi and the DI
 * namespace URI for its subclasses and adds an id. Each new instance gets a generated id, which
 * loading from JSON or XML then overwrites with the stored value. Subclasses extend serialization
 * by calling these methods first and appending their own data.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelElement;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelHelper;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.IHasIdElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 OMG规范BPMN包中所有图元元素的抽象类
 
*/
public abstract class OmgdiElement extends BpmnModelElement implements IHasIdElement
{
	public OmgdiElement(BpmnModel model)
	{
		super(model);
		// Assigning an id at construction lets a fresh element be added to a Plane, which keys its
		// elements by id.
		this.setId(BpmnModelHelper.GenerateElementId());
	}

	//#region 属性

	@Override
	public String getXmlNamespacePrefix()
	{
		return "omgdi";
	}

	@Override
	public String getXmlNamespaceURI()
	{
		return "http://www.omg.org/spec/DD/20100524/DI";
	}

	/** 唯一确定元素ID
	 
	*/
	private String Id;
	public final String getId()
	{
		return Id;
	}
	public final void setId(String value)
	{
		Id = value;
	}
	//#endregion


	//#region 序列化

	//#region json 序列化
	@Override
	public JsonObject convertToJsonObject() 
	{
		JsonObject obj = super.convertToJsonObject();
		ExtensionMethod.setAttributeValue(obj, "Id", getId());
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		this.setId(ExtensionMethod.getAttributeValue4String(obj, "Id"));
	}
	//#endregion

	//#region xml 序列化

	@Override
	public Element convertToXmlElement(Document xmlDocument){
		Element xmlElement = super.convertToXmlElement(xmlDocument);
        // Written as the unqualified id attribute; JSON uses the key Id instead.
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement,"id",getId());
        return xmlElement;
	}

	@Override
    public void loadFromXmlElement(Element xmlElement)
    {
        super.loadFromXmlElement(xmlElement);
        this.setId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement,"id"));
    }
	//#endregion
	

	//#endregion

}
