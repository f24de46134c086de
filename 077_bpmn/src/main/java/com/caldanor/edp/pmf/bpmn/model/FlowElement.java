/*
 * Abstract base for model elements that carry a name and a bound type ID, and that add both to the
 * BaseElement JSON and XML conversions. Each conversion runs the superclass step first and then
 * adds its own attributes, so an override in a subclass needs to call super to keep them.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 描述 FlowElement 元素。
 */
public abstract class FlowElement extends BaseElement implements IClrTypeElement, IHasNameElement {
    /**
     * 初始化FlowElement的新实例。
     *
     * @param model 该元素所属的模型。
     */
    public FlowElement(BpmnModel model)
    {
        super(model);
    }


    /**
     * 此元素所绑定的类型 ID。
     */
    @Override
    public abstract String getClrTypeID();


//#region name 属性

    private String Name;

    /**
     * 此元素的名称。可选。
     */
    @Override
    public final String getName() {
        return Name;
    }

    @Override
    public final void setName(String value) {
        Name = value;
    }

//#endregion


//#region 序列化变换

    /**
     * 将当前对象转换为 JsonObject。
     *
     * @return JsonObject。
     */
    public JsonObject convertToJsonObject()
    {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "Name", getName());
        ExtensionMethod.setAttributeValue(obj, "ClrTypeID", getClrTypeID());
        return obj;
    }

    public void loadFromJsonObject(JsonObject obj)
    {
        super.loadFromJsonObject(obj);
        // Only the name is read back; the type ID always comes from the subclass's getClrTypeID,
        // so a stored ClrTypeID value is not restored.
        setName(ExtensionMethod.getAttributeValue4String(obj, "Name"));
    }

    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "name", getName());

        // Written under the clr prefix in the CLR namespace; a null type ID or name writes no XML
        // attribute, because the setter returns early on null values.
        ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId",
                getClrTypeID());
        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement)
    {
        super.loadFromXmlElement(xmlElement);
        setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));
    }
//#endregion
}
