/*
 * Data input variable with a name, a data type and three flags: allow null, required and
 * collection. The constructor and resetBeforeLoadFrom apply the same defaults (allow null and
 * required true, collection false). The XML writer omits any flag that equals its default, and XML
 * loading leaves a flag unchanged when its attribute is absent, so the value set by construction
 * or reset survives a round trip. The data type travels as an extension element tagged with MEXTAG
 * rather than as an attribute, and validation requires it to be set.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.mex.DataType;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 数据输入
 
*/
public class DataInput extends BaseElement implements IVariableElement, IHasNameElement
{
	public DataInput(BpmnModel model) {
		super(model);
		// These defaults match resetBeforeLoadFrom; keep the two in step, because XML loading
		// relies on them for omitted attributes.
		setIsAllowNull(true);
		setIsRequired(true);
		setIsCollection(false);

	}

	@Override
	public final String getXmlLocalName()
	{
		return "dataInput";
	}

	private DataType DataType;
	@Override
	public final DataType getDataType()
	{
		return DataType;
	}
	public final void setDataType(DataType value)
	{
		DataType = value;
	}

	/** 
	 允许空值
	 
	*/
	private boolean IsAllowNull;
	@Override
	public final boolean getIsAllowNull()
	{
		return IsAllowNull;
	}
	public final void setIsAllowNull(boolean value)
	{
		IsAllowNull = value;
	}

	private boolean IsRequired;
	/** 
	 必填
	 
	*/
	public final boolean getIsRequired()
	{
		return IsRequired;
	}
	public final void setIsRequired(boolean value)
	{
		IsRequired = value;
	}

	/** 
	 名称，对应xml的名称
	 
	*/
	private String Name;
	@Override
	public final String getName()
	{
		return Name;
	}
	@Override
	public final void setName(String value)
	{
		Name = value;
	}



	private boolean IsCollection;
	/**
	 是否是集合
	 */
	 public final boolean getIsCollection()
	{
		return IsCollection;
	}
	public final void setIsCollection(boolean value)
	{
		IsCollection = value;
	}

	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();

		setIsAllowNull(true);
		setIsRequired(true);
		setName(null);
		setDataType(null);
		setIsCollection(false);
	}

	@Override
	public JsonObject convertToJsonObject()
	{
		// The data type is not written here; it is contributed through
		// GetExtensionElements4ConvertTo.
		JsonObject obj = super.convertToJsonObject();
		ExtensionMethod.setAttributeValue(obj, "Name", getName());
		ExtensionMethod.setAttributeValue(obj, "IsAllowNull", getIsAllowNull());
		ExtensionMethod.setAttributeValue(obj, "IsRequired", getIsRequired());
		ExtensionMethod.setAttributeValue(obj, "IsCollection", getIsCollection());
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		setName(ExtensionMethod.<String>getAttributeValue4String(obj, "Name"));
		setIsAllowNull(ExtensionMethod.<Boolean>getAttributeValue4Boolean(obj, "IsAllowNull"));
		setIsRequired(ExtensionMethod.<Boolean>getAttributeValue4Boolean(obj, "IsRequired"));
		setIsCollection(ExtensionMethod.<Boolean>getAttributeValue4Boolean(obj, "IsCollection"));
	}


	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);


		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "name", getName());

		//扩展 IsRequired属性
		if (!(getIsRequired()))
		{
			// Written only when false, because true is the value assumed when the attribute is
			// absent.
			ExtensionMethod.setGspAttributeValue(xmlElement, "IsRequired", String.valueOf(getIsRequired()).toLowerCase());
		}

		//扩展 IsAllowNull属性
		if (!(getIsAllowNull()))
		{
			ExtensionMethod.setGspAttributeValue(xmlElement, "IsAllowNull", String.valueOf(getIsAllowNull()).toLowerCase());
		}

		//扩展 IsCollection属性
		
		if (getIsCollection())
		{
			// Unlike the two flags above, isCollection goes in the empty namespace and is written
			// only when true, because its default is false.
			ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "isCollection", String.valueOf(getIsCollection()).toLowerCase());
		}

		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);
		setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));

		// 扩展 IsRequired属性
		String isRequired = ExtensionMethod.getGspAttributeValue(xmlElement, "IsRequired");
		// A missing attribute keeps the current value, which is the default after construction or
		// reset; any present text other than "true" (case ignored) sets false.
		if (isRequired != null)
		{
			setIsRequired(Boolean.parseBoolean(isRequired));
		}

		// 扩展 IsAllowNull属性
		String isAllowNull = ExtensionMethod.getGspAttributeValue(xmlElement, "IsAllowNull");
		if (isAllowNull != null)
		{
			setIsAllowNull(Boolean.parseBoolean(isAllowNull));
		}

		// 扩展 IsCollection属性
		String isCollection = ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isCollection");
		if (isCollection != null)
		{
			setIsCollection(Boolean.parseBoolean(isCollection));
		}
	}

	/**
	 * Tag that marks which DataType extension belongs to a data input; the same tag is set when
	 * writing and required when loading.
	 */
	private static final String MEXTAG = "bpmn.DataInput";

	@Override
	protected List<ExtensionElement> GetExtensionElements4ConvertTo()
	{
		List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();
		if (getDataType() != null)
		{
			// Stamps the tag on the held DataType object itself before adding it, so the load side
			// can pick it out by tag.
			getDataType().setMexTag(MEXTAG);
			list.add(getDataType());
		}
		return list;
	}

	@Override
	protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements)
	{
		super.SetExtensionElements4LoadFrom(extensionElements);
		for (ExtensionElement extensionElement : extensionElements)
		{
			{
				DataType dataType = (DataType)((extensionElement instanceof DataType) ? extensionElement : null);
				if (dataType != null)
				{
					// Only DataType extensions that carry this tag are taken; if several match,
					// the last one in the list wins.
					if (MEXTAG.equals(dataType.getMexTag()))
					{
						setDataType(dataType);
					}
				}
			}
		}
	}

	@Override
	public void validate(List<ValidationError> errors)
	{
		super.validate(errors);

		// A missing data type is recorded as an Error-level entry with an empty code instead of
		// being thrown.
		if (getDataType() != null)
		{
			getDataType().validate(errors);
		}
		else
		{
			ValidationError validationError = new ValidationError();
			validationError.setElement(this);
			validationError.setErrorLevel(ValidationLevel.Error);
			validationError.setErrorCode("");
			validationError.setErrorMessage("没有设定变量类型");
			errors.add(validationError);
		}
	}
}
