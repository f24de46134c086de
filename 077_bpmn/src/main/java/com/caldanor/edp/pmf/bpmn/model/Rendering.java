/*
 * Abstract rendering element with the fixed XML local name rendering. Each subclass supplies a
 * type ID, which both serialization paths write next to the base class's output.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 渲染
 
*/
public abstract class Rendering extends BaseElement {
    public Rendering(BpmnModel model) {
        super(model);
    }

    /** 
     获取 XML 本地名
     
    */
    @Override
    public final String getXmlLocalName() {
        return "rendering";
    }

    /** 
     获取 渲染种类 CLR 类型
     
    */
    public abstract String getClrTypeID();

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();

        // 写入 渲染种类 CLR 类型
        ExtensionMethod.setAttributeValue(obj, "ClrTypeID", getClrTypeID());

        return obj;
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        // 写入 渲染种类 CLR 类型
        ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId", getClrTypeID());

        return xmlElement;
    }
}
