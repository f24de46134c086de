/*
 * Base for BPMN elements that carry an id, documentation text and a list of extension elements.
 * The JSON and XML methods each let the superclass work first, then handle the id and
 * documentation, then the extensions. Subclasses hand over their extensions through
 * GetExtensionElements4ConvertTo and receive loaded ones through SetExtensionElements4LoadFrom. On
 * load, each extension's class is resolved from a type lookup and built by reflection with the
 * owning model. The result is kept only if it is an ExtensionElement.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 BPMN元素
 
*/
public abstract class BaseElement extends BpmnElement implements IHasIdElement
{
	private String Documentation;
	private String Id;
	
	public BaseElement(BpmnModel model) {
		super (model);
		// Every new element gets a generated id at once; both load methods later overwrite it with
		// whatever the stored id reads as.
		setId(BpmnModelHelper.GenerateElementId());
	}

	/** 
	 获取本元素的文档
	 
	*/
	public final String getDocumentation() {
		return Documentation;
	}
	public final void setDocumentation(String value) {
		Documentation = value;
	}

	/** 
	 获取本元素的ID
	 
	*/
	public final String getId() {
		return Id;
	}
	public final void setId(String value) {
		Id = value;
	}

	protected void resetBeforeLoadFrom() {
		super.resetBeforeLoadFrom();
	}

	/** 
	 将本元素转换成JSON对象
	 
	 @return 返回转换后的JSON元素对象
	*/
	public JsonObject convertToJsonObject()
	{
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "Id", getId());

		ExtensionMethod.setAttributeValue(obj, "Documentation", getDocumentation());
		// The extensionElements array is written only when at least one item is supplied, so the
		// key is absent rather than an empty array.
		if (!(GetExtensionElements4ConvertTo().isEmpty())) {
		JsonArray extensionElements = new JsonArray();
			for (ExtensionElement item : GetExtensionElements4ConvertTo()) {
				extensionElements.add(item.convertToJsonObject());
			}
			obj.add("extensionElements", extensionElements);
		}
		return obj;
	}

	/** 
	 将JSON对象加载为一个元素
	 
	 @param obj 对应该元素的JSON对象
	*/
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);

		setId(ExtensionMethod.getAttributeValue4String(obj, "Id"));

		setDocumentation(ExtensionMethod.getAttributeValue4String(obj, "Documentation"));

		// Anything that is not a JsonArray, null included, skips this block and leaves the
		// extensions as they were.
		Object extElements = ExtensionMethod.getAttributeValue(obj,"extensionElements");
		if (extElements instanceof JsonArray) {
		JsonArray extensionElements = extElements == null ? null : (JsonArray)extElements;
			
				ArrayList<ExtensionElement> list = new ArrayList<ExtensionElement>();

			for (JsonElement item : extensionElements) {

					// Each array entry must be a JSON object, or the cast fails; its ClrTypeID
					// picks the class, and an unknown id gives null, so that entry is skipped.
					Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String((JsonObject)item, "ClrTypeID"));
				if (type != null) {

						Class<?> cls = null;
					Object extensionElementObj = null;
						try {
						cls = Class.forName(type.getTypeName());
						// getDeclaredConstructor matches parameter types exactly, so the class
						// needs a constructor taking the model's runtime class; any reflection
						// failure is rethrown as a RuntimeException.
						Constructor<?> constructor = cls.getDeclaredConstructor(getModel().getClass());
						extensionElementObj = constructor.newInstance(getModel());
					} catch (Exception e) {
						throw new RuntimeException(e);
					}

					// Objects of a resolved type that is not an ExtensionElement are built but
					// then discarded.
					boolean isExtensionElement = extensionElementObj instanceof ExtensionElement;
					ExtensionElement extensionElement = isExtensionElement ? (ExtensionElement)extensionElementObj : null;
					if (isExtensionElement) {
						extensionElement.loadFromJsonObject((JsonObject)item);
						list.add(extensionElement);
					}
				}
			}
			// The list is handed over even when empty, e.g. an array [] yields an empty list.
			SetExtensionElements4LoadFrom(list);
		}
	}

	/** 
	 将本元素转换成一个XML元素
	 
	 @return 返回转换后的XML元素
	*/
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "id", getId());
		// Null, empty or whitespace-only documentation produces no documentation child.
		if (!(PvmStringHelper.IsNullOrWhiteSpace(getDocumentation()))) {
			Element documentationElement = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "documentation");
			documentationElement.setTextContent(getDocumentation());
			xmlElement.appendChild(documentationElement);
		}

		// Appended after documentation, so the child order is documentation then
		// extensionElements.
		if (!(GetExtensionElements4ConvertTo().isEmpty())) {
			Element extensionElements = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "extensionElements");
			for (ExtensionElement item : GetExtensionElements4ConvertTo()) {
				extensionElements.appendChild(item.convertToXmlElement(xmlDocument));
			}
			xmlElement.appendChild(extensionElements);
		}

		return xmlElement;
	}

	/** 
	 将XML元素加载为一个元素
	 
	 @param xmlElement 对应该元素的XML元素
	*/
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

		setId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "id"));

		NodeList nodeList = xmlElement.getChildNodes();
		// Only direct children are scanned, each matched by local name and the BPMN model
		// namespace; getLocalName is dereferenced, so the XML must be parsed namespace-aware.
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			Element element = node instanceof Element ? (Element)node : null;

			if (element != null && element.getLocalName().equals("documentation") && "http://www.omg.org/spec/BPMN/20100524/MODEL".equals(element.getNamespaceURI())) {
				// Documentation is set only when such a child exists, and with several such
				// children the last one wins.
				setDocumentation(element.getTextContent());
			}

			if (element != null && element.getLocalName().equals("extensionElements") && "http://www.omg.org/spec/BPMN/20100524/MODEL".equals(element.getNamespaceURI())) {
				ArrayList<ExtensionElement> list = new ArrayList<ExtensionElement>();
				NodeList itemNodeList = element.getChildNodes();
				for (int j = 0; j < itemNodeList.getLength(); j++) {
					Node itemNode = itemNodeList.item(j);
					Element itemElement = itemNode instanceof Element ? (Element)itemNode : null;
					if (itemElement != null) {
						// Here the type comes from the XML element itself, not from a ClrTypeID
						// value as in the JSON path.
						Type type = BpmnModelHelper.GetElementType(itemElement);
						if (type != null) {
							Class<?> cls = null;
							Object extensionElementObj = null;
							try {
								cls = Class.forName(type.getTypeName());
								Constructor<?> constructor = cls.getDeclaredConstructor(getModel().getClass());
								extensionElementObj = constructor.newInstance(getModel());
							} catch (Exception e) {
								throw new RuntimeException(e);
							}

							boolean isExtensionElement = extensionElementObj instanceof ExtensionElement;
							ExtensionElement extensionElement = isExtensionElement ? (ExtensionElement)extensionElementObj : null;
							if (isExtensionElement) {
								extensionElement.loadFromXmlElement(itemElement);
								list.add(extensionElement);
							}
						}
					}
				}
				// Called once for each extensionElements child found, each time with a new list.
				SetExtensionElements4LoadFrom(list);
			}
		}
	}

	/**
	 * Default supplies no extensions and returns a new empty list on every call.
	 */
	protected List<ExtensionElement> GetExtensionElements4ConvertTo()
	{
		return new ArrayList<ExtensionElement>();
	}

	/**
	 * Default ignores the list, so extensions loaded into a class that does not override this are
	 * dropped.
	 */
	protected void SetExtensionElements4LoadFrom(List<ExtensionElement> value)
	{
	}
}
