/*
 * Models a BPMN call activity by adding a called-element reference and a set of sub-process data
 * associations to the base Activity's JSON and XML conversion. The called element is written as
 * "CalledElement" in JSON and as the unqualified XML attribute "calledElement". The associations
 * travel as an extension element tagged with MEXTAG. On load, only a SubProcessDataAssociations
 * extension carrying that same tag replaces the empty set made by the constructor or by
 * resetBeforeLoadFrom.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.mex.SubProcessDataAssociations;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 调用活动
 */
public class CallActivity extends Activity
{
	/**
	 * Registers the type when the class is initialised. CLR_TYPE_ID is a compile-time constant, so
	 * its value is already available even though it is declared below this block.
	 */
	static
	{
		BpmnModelContext.RegisterElementType(CallActivity.CLR_TYPE_ID, CallActivity.class);
	}

	public static final String CLR_TYPE_ID = "bpmn.CallActivity";
	private static final String MEXTAG = "bpmn.CallActivity";

	public CallActivity(BpmnModel model)
	{
		super(model);
		// Starting with an empty set keeps getSubProcessDataAssociations non-null for a newly
		// created activity.
		setSubProcessDataAssociations(new SubProcessDataAssociations(model));
	}

	/**
	CLRTypeID

	*/
	@Override
	public String getClrTypeID()
	{
		return CLR_TYPE_ID;
	}

	/**
	XML本地名

	*/
	@Override
	public String getXmlLocalName()
	{
		return "callActivity";
	}

	private String CalledElement;
	public final String getCalledElement()
	{
		return CalledElement;
	}
	public final void setCalledElement(String value)
	{
		CalledElement = value;
	}

	/**
	子流程的数据关联

	*/private SubProcessDataAssociations SubProcessDataAssociations;
	public final SubProcessDataAssociations getSubProcessDataAssociations()
	{
		return SubProcessDataAssociations;
	}
	public final void setSubProcessDataAssociations(SubProcessDataAssociations value)
	{
				SubProcessDataAssociations = value;
	}

		/// <summary>
		/// 重置集合类属性（从JSON或XML载入时先执行）
		/// </summary>
	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();
		// A fresh empty set replaces the previous one, so associations from an earlier load do not
		// survive a reload whose source has none.
		setSubProcessDataAssociations(new SubProcessDataAssociations(getModel()));
	}

		/// <summary>
		/// 转换为JSON对象
		/// </summary>
		/// <returns></returns>
	@Override
	public JsonObject convertToJsonObject()
	{
		JsonObject val = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(val, "CalledElement", getCalledElement());

		return val;
	}

		/// <summary>
		/// 从JSON对象载入
		/// </summary>
		/// <param name="value"></param>
	@Override
	public void loadFromJsonObject(JsonObject value)
	{
		super.loadFromJsonObject(value);

			setCalledElement(ExtensionMethod.getAttributeValue4String(value, "CalledElement"));

	}

		/// <summary>
		/// 转换为XML节点（CalledElement属性以无命名空间名称写入）
		/// </summary>
		/// <param name="xmlDocument">XML文档</param>
		/// <returns></returns>
	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element val = super.convertToXmlElement(xmlDocument);
		ExtensionMethod.setEmptyNamespaceAttributeValue(val, "calledElement", getCalledElement());

		return val;
	}

		/// <summary>
		/// 从XML节点载入（CalledElement属性以无命名空间名称读取）
		/// </summary>
		/// <param name="xmlElement"></param>
		@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

			setCalledElement(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "calledElement"));

	}

		/// <summary>
		/// 获取要写入扩展元素节点的值（子流程的MexTag须设为class-id）
		/// </summary>
		/// <returns></returns>
	@Override
	protected List<ExtensionElement> GetExtensionElements4ConvertTo()
	{
		List<ExtensionElement> val = super.GetExtensionElements4ConvertTo();

		// Written only when there is at least one input or output association. An empty set is
		// not emitted.
		if (getSubProcessDataAssociations() != null && (getSubProcessDataAssociations().GetDataInputAssociations().size() > 0 || getSubProcessDataAssociations().GetDataOutputAssociations().size() > 0))
		{
			// The tag is set on every write so that SetExtensionElements4LoadFrom can recognise
			// this set when it is read back.
			getSubProcessDataAssociations().setMexTag(CallActivity.MEXTAG);
			val.add(getSubProcessDataAssociations());
		}

		return val;
	}

		/// <summary>
		/// 从扩展元素节点设置值
		/// </summary>
		/// <param name="extensionElements">扩展元素节点列表</param>
	@Override
	protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements)
	{
		super.SetExtensionElements4LoadFrom(extensionElements);

			for (ExtensionElement extensionElement : extensionElements)
			{

			//子流程
			if (extensionElement instanceof SubProcessDataAssociations)
			{
			SubProcessDataAssociations subProcessDataAssociations = (SubProcessDataAssociations)extensionElement;

				// If several elements match, the last one in the list wins. If none matches, the
				// set created by resetBeforeLoadFrom stays.
				if (subProcessDataAssociations.getMexTag().equals(CallActivity.MEXTAG))
				{
					setSubProcessDataAssociations(subProcessDataAssociations);
				}
			}

			}

	}

}
