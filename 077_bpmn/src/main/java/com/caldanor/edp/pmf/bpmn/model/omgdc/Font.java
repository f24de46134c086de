/*
 * Holds the text style of a diagram label (a font name, a size and four boolean flags) and copies
 * it to and from JSON and XML. JSON carries all six values under capitalized keys. XML always
 * writes name and size, but writes a flag only as the literal "true" when it is set and leaves a
 * false flag out. On loading, Boolean.parseBoolean turns anything but a case-insensitive "true",
 * including null, into false, so a flag that was left out reads back as false. Each conversion
 * runs the base class's part first.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdc;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.IHasNameElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 Font的实现
*/
public class Font extends OmgdcElement implements IHasNameElement
{
	public Font(BpmnModel rootModel)
	{
		super(rootModel);
	}

	@Override
	public final String getXmlLocalName()
	{
		return "Font";
	}

	private boolean IsBold;

	public final boolean getIsBold()
	{
		return IsBold;
	}

	public final void setIsBold(boolean value)
	{
		IsBold = value;
	}
	private boolean IsItalic;

	public final boolean getIsItalic()
	{
		return IsItalic;
	}

	public final void setIsItalic(boolean value)
	{
		IsItalic = value;
	}
	private boolean IsStrikeThrough;

	public final boolean getIsStrikeThrough()
	{
		return IsStrikeThrough;
	}

	public final void setIsStrikeThrough(boolean value)
	{
		IsStrikeThrough = value;
	}
	private boolean IsUnderline;

	public final boolean getIsUnderline()
	{
		return IsUnderline;
	}

	public final void setIsUnderline(boolean value)
	{
		IsUnderline = value;
	}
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

	private double Size;

	public final double getSize()
	{
		return Size;
	}

	public final void setSize(double value)
	{
		Size = value;
	}

	@Override
	public JsonObject convertToJsonObject() {
		// Every flag is written here even when it is false, unlike the XML form, so a JSON round
		// trip keeps all six values exactly as stored.
		JsonObject result = super.convertToJsonObject();
   ExtensionMethod.setAttributeValue(result, "IsBold", this.getIsBold());
   ExtensionMethod.setAttributeValue(result, "IsItalic", this.getIsItalic());
   ExtensionMethod.setAttributeValue(result, "IsStrikeThrough", this.getIsStrikeThrough());
   ExtensionMethod.setAttributeValue(result, "IsUnderline", this.getIsUnderline());
   ExtensionMethod.setAttributeValue(result, "Name", this.getName());
   ExtensionMethod.setAttributeValue(result, "Size", this.getSize());
		return result;
	}
	@Override
	public void loadFromJsonObject(JsonObject jsonObject) {
		super.loadFromJsonObject(jsonObject);
			this.setIsBold(ExtensionMethod.getAttributeValue4Boolean(jsonObject, "IsBold"));
			this.setIsItalic(ExtensionMethod.getAttributeValue4Boolean(jsonObject, "IsItalic"));
			this.setIsStrikeThrough(ExtensionMethod.getAttributeValue4Boolean(jsonObject, "IsStrikeThrough"));
			this.setIsUnderline(ExtensionMethod.getAttributeValue4Boolean(jsonObject, "IsUnderline"));
			this.setName(ExtensionMethod.getAttributeValue4String(jsonObject, "Name"));
			this.setSize(ExtensionMethod.getAttributeValue4Double(jsonObject, "Size"));
	}


	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element result = super.convertToXmlElement(xmlDocument);
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "name", this.getName());
        if (this.getIsBold())
        {
            ExtensionMethod.setEmptyNamespaceAttributeValue(result, "isBold", "true");
        }
        if (this.getIsItalic())
        {
            ExtensionMethod.setEmptyNamespaceAttributeValue(result, "isItalic", "true");
        }
        if (this.getIsStrikeThrough())
        {
            ExtensionMethod.setEmptyNamespaceAttributeValue(result, "isStrikeThrough", "true");
        }
        if (this.getIsUnderline())
        {
            ExtensionMethod.setEmptyNamespaceAttributeValue(result, "isUnderline", "true");
        }

        // Size is not rounded the way Bounds and Point values are. String.valueOf gives Java's own
        // double text, so 12 becomes "12.0" and 10.5 stays "10.5", and Double.parseDouble reads
        // both back unchanged.
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "size", String.valueOf(this.getSize()));

		return result;
	}
	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		this.setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));
		// The flags are read in a different order than they are written. This does not matter,
		// because each one reads only its own attribute.
		this.setIsBold(Boolean.parseBoolean(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isBold")));
		this.setIsItalic(Boolean.parseBoolean(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isItalic")));
		this.setIsUnderline(Boolean.parseBoolean(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isUnderline")));
		this.setIsStrikeThrough(Boolean.parseBoolean(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isStrikeThrough")));


		// Size is parsed last, so text that is not a number makes Double.parseDouble throw
		// NumberFormatException after the name and the flags have already been set.
		this.setSize(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "size")));
	}

}
