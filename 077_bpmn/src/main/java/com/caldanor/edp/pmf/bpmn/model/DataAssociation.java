/*
 * Abstract base for data associations, holding a target reference and a transformation expression
 * serialized to JSON and XML on top of the base element. The namespace and prefix used for the
 * targetRef child default to the BPMN model namespace with no prefix, and SetXmlNamespace can
 * change them. Conversion throws when no transformation is set, whereas validate only records
 * errors for a missing transformation or target. Validating before converting therefore avoids the
 * exception.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 数据关联抽象类
 
*/
public abstract class DataAssociation extends BaseElement
{

    public DataAssociation(BpmnModel model) {super(model);}

	/**
	 xml命名空间前缀
	 */
	 private String namespacePrefix = "";

	@java.lang.Override
	public String getXmlNamespacePrefix()
	{
		return namespacePrefix;
	}

	/**
	 xml命名空间
	 */
	 private String namespaceURI = "http://www.omg.org/spec/BPMN/20100524/MODEL";

	@java.lang.Override
	public String getXmlNamespaceURI()
	{
		return namespaceURI;
	}
	
	private String TargetRef;
	/**
	 目标
	 */
	public final String getTargetRef()
	{
		return TargetRef;
	}
	public final void setTargetRef(String value)
	{
		TargetRef = value;
	}

	private FormalExpression Transformation = null;
	/** 
	 赋值规则
	 
	*/
	public final FormalExpression getTransformation()
	{
		return Transformation;
	}
	public final void setTransformation(FormalExpression value)
	{
		Transformation = value;
	}

	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();

		setTargetRef(null);
		setTransformation(null);
	}


	@Override
	public JsonObject convertToJsonObject()
	{
		JsonObject obj = super.convertToJsonObject();
		ExtensionMethod.setAttributeValue(obj, "TargetRef", getTargetRef());
		// Conversion refuses to write an association without a transformation and raises
		// BPMN_0054; the XML path raises BPMN_0055 for the same case.
		if (getTransformation() == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0054.name(), "Transformation is null", null, null);
		}
		ExtensionMethod.setAttributeValue(obj, "Transformation", getTransformation().convertToJsonObject());
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		setTargetRef(ExtensionMethod.<String>getAttributeValue4String(obj, "TargetRef"));
		{
			JsonElement transformationObjElement = ExtensionMethod.getAttributeValue(obj, "Transformation");
			// If the key is missing or does not hold an object, the current transformation is left
			// as it is.
			if (transformationObjElement instanceof JsonObject)
			{
				JsonObject transformationObj = (JsonObject)transformationObjElement;
				setTransformation(new FormalExpression(getModel()));
				getTransformation().loadFromJsonObject(transformationObj);
			}
		}
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);
		Element el = null;
		// With prefix "bpmn" the element is created as "bpmn:targetRef", and with the default
		// empty prefix it is just "targetRef"; both use getXmlNamespaceURI().
		if (getXmlNamespacePrefix().equals(""))
		{
			el = xmlDocument.createElementNS(getXmlNamespaceURI(), "targetRef");
		}
		else
		{
			el = xmlDocument.createElementNS(getXmlNamespaceURI(), getXmlNamespacePrefix() + ":targetRef");
		}
		el.setTextContent(getTargetRef());
		xmlElement.appendChild(el);

		if (getTransformation() == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0055.name(), "Transformation is null", null, null);
		}
		// Renames the expression's element to "transformation" before converting it, which also
		// changes the local name stored on that expression object.
		getTransformation().SetXmlLocalName("transformation");
		xmlElement.appendChild(getTransformation().convertToXmlElement(xmlDocument));

		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

		NodeList nodeList = xmlElement.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node node = nodeList.item(i);
			Element element = node instanceof Element ? (Element)node : null;

			// targetRef is matched against the configurable namespace, while transformation below
			// is matched against the fixed BPMN model namespace; if several children match, the
			// last one wins.
			if (element != null && element.getLocalName().equals("targetRef") && getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				setTargetRef(element.getTextContent());
			}

			if (element != null && element.getLocalName().equals("transformation") && "http://www.omg.org/spec/BPMN/20100524/MODEL".equals(element.getNamespaceURI()))
			{
				setTransformation(new FormalExpression(getModel()));
				getTransformation().loadFromXmlElement(element);
			}
		}
	}

	@Override
	public void validate(List<ValidationError> errors)
	{
		super.validate(errors);
		// A missing transformation and a missing target each add an Error-level entry with an
		// empty error code, and both can be reported together.
		if (getTransformation() != null)
		{
			getTransformation().validate(errors);
		}
		else
		{
			ValidationError transformationError = new ValidationError();
			transformationError.setElement(this);
			transformationError.setErrorLevel(ValidationLevel.Error);
			transformationError.setErrorCode("");
			transformationError.setErrorMessage("没有设定赋值表达式");
			errors.add(transformationError);
		}

		if (getTargetRef() == null)
		{
			ValidationError targetRefError = new ValidationError();
			targetRefError.setElement(this);
			targetRefError.setErrorLevel(ValidationLevel.Error);
			targetRefError.setErrorCode("");
			targetRefError.setErrorMessage("没有设定关联的目标");
			errors.add(targetRefError);
		}
	}


	
	/**
	 * Changes the namespace and prefix used by XML conversion and by the targetRef match in
	 * loading, so it needs to be set before either runs.
	 */
	public final void SetXmlNamespace(String uri, String prefix)
	{
		namespaceURI = uri;
		namespacePrefix = prefix;
	}

}
