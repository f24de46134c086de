/*
 * Defines the base for process model elements. Each element holds the BpmnModel it belongs to,
 * which is set once in the constructor, and supplies its XML name parts so the base can create its
 * namespaced DOM element. The JSON and XML load methods both run resetBeforeLoadFrom first. The
 * base conversion methods and validate add no content of their own.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class BpmnModelElement
{
	//region BpmnModelElement
    /**
     获取或设置流程模型。
    */
    private BpmnModel Model;
    public final BpmnModel getModel()
    {
        return Model;
    }
    private void setModel(BpmnModel value)
    {
        Model = value;
    }
    //endregion

    //region 构造函数
    public BpmnModelElement(BpmnModel model)
    {
        // A null model throws BPMN_0050, so getModel never returns null for a constructed element.
        if (model == null)
        {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0050.name(), "model is null", null, null);
        }
        this.setModel(model);
    }
    //endregion

    public abstract String getXmlLocalName();

    public abstract String getXmlNamespacePrefix();
    public abstract String getXmlNamespaceURI();

    public JsonObject convertToJsonObject()
    {
        return new JsonObject();
    }

    public void loadFromJsonObject(JsonObject obj)
    {
        resetBeforeLoadFrom();
    }

    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = null;
        // An empty prefix creates an element named by the local name alone; otherwise the name is
        // prefix:local, so "bpmn" and "process" give "bpmn:process". Either way the element
        // carries the namespace URI and is not yet attached to the document.
        if (getXmlNamespacePrefix().equals(""))
        {
            xmlElement = xmlDocument.createElementNS(getXmlNamespaceURI(), getXmlLocalName());
        }
        else
        {
            xmlElement = xmlDocument.createElementNS(getXmlNamespaceURI(), getXmlNamespacePrefix() + ":" + getXmlLocalName());
        }
        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement)
    {
        resetBeforeLoadFrom();
    }

    /**
     重置操作。
    */
    protected void resetBeforeLoadFrom()
    {
    }

    public void validate(List<ValidationError> errors)
    {
    }
}
