package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 边界事件
 
*/
public class BoundaryEvent extends CatchEvent
{
	public static final String CLR_TYPE_ID = "bpmn.BoundaryEvent";
	private String AttachedToRef; //	the attachedToRef is mandatory for a boundary event
	private boolean CancelActivity; //	when cancelActivity is "true", the parent activity should be canceled.

	/**
	 * Registers the type ID so the context can resolve it while loading. This happens only once
	 * the class has been initialized.
	 */
	static
	{
		BpmnModelContext.RegisterElementType(CLR_TYPE_ID, BoundaryEvent.class);
	}

	public BoundaryEvent(BpmnModel model) {
		super(model);
		// A new boundary event cancels its activity by default.
		setCancelActivity(true);
	}

	/** 
	 获取当前对象的类型ID。
	 
	*/
	@Override
	public String getClrTypeID()
	{
		return CLR_TYPE_ID;
	}

	/** 
	 获取当前元素的XML本地名称
	*/
	@Override
	public String getXmlLocalName()
	{
		return "boundaryEvent";
	}

	/** 
	 获取附着引用(目标节点的ID)
	 
	*/
	public final String getAttachedToRef()
	{
		return AttachedToRef;
	}
	/** 
	 设置附着引用(目标节点的ID)
	 
	*/
	public final void setAttachedToRef(String value)
	{
		AttachedToRef = value;
	}
	/** 
	 获取是否取消动作(布尔)
	 
	*/
	public final boolean getCancelActivity()
	{
		return CancelActivity;
	}
	/** 
	 设置是否取消动作(布尔)
	 
	*/
	public final void setCancelActivity(boolean value)
	{
		CancelActivity = value;
	}

	protected void resetBeforeLoadFrom() {
		super.resetBeforeLoadFrom();

		// Restores the default before a reload so a previous false value is not carried over.
		setCancelActivity(true);
	}

	/** 
	 将当前元素导出为一个Json的Object
	 
	 @return 返回导出的Json的Object对象
	*/
	public JsonObject convertToJsonObject()
	{
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "AttachedToRef", getAttachedToRef());

		ExtensionMethod.setAttributeValue(obj, "CancelActivity", getCancelActivity());

		return obj;
	}

	/** 
	 使用Json的Object加载当前元素
	 
	 @param obj 包含当前元素的Json的Object对象
	*/
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);

		setAttachedToRef(ExtensionMethod.getAttributeValue4String(obj, "AttachedToRef"));

		setCancelActivity(ExtensionMethod.getAttributeValue4Boolean(obj, "CancelActivity"));
	}

	/** 
	 将当前元素导出为一个XML的Element
	 
	 @return 返回导出的XML的Element对象
	*/
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		// Written as "true" or "false", which Boolean.parseBoolean reads back on load.
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "cancelActivity", String.valueOf(getCancelActivity()));
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "attachedToRef", getAttachedToRef());

		return xmlElement;
	}

	/** 
	 使用XML的Element加载当前元素
	 
	 @param xmlElement 包含当前元素的XML的Element对象
	*/
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

		// A missing attribute keeps the default true; any other value than "true" (case ignored)
		// parses as false.
		String cancelActivity = ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "cancelActivity");
		setCancelActivity(cancelActivity == null || cancelActivity.isEmpty() || Boolean.parseBoolean(cancelActivity));

		setAttachedToRef(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "attachedToRef"));
	}
}
