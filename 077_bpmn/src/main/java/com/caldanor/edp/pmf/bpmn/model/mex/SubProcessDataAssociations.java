/*
 * Keeps the data input and data output associations of an embedded subprocess in two maps keyed by
 * association id. Each add stores the association locally and also registers it with the shared
 * BpmnModel, and the JSON and XML loaders rebuild their entries through those same add methods. On
 * output the associations become arrays in JSON or child elements in the mex extension namespace
 * in XML. The XML reader matches children by that same namespace, so writer and reader must agree
 * on it.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.DataInputAssociation;
import com.caldanor.edp.pmf.bpmn.model.DataOutputAssociation;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidateHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 内嵌子流程的附属数据关联集合
 */
public class SubProcessDataAssociations extends MexExtensionElement {
    public static final String CLR_TYPE_ID = "bpmn.Mex.SubProcessDataAssociations";

    public SubProcessDataAssociations(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    @Override
    public String getXmlLocalName() {
        return "SubProcessDataAssociations";
    }

    /**
     * Keyed by getId(), so adding a second association with an existing id replaces the first.
     * HashMap iteration order is not insertion order, so the returned lists and the serialized
     * output may list entries in a different order from the one they were added in.
     */
    private HashMap<String, DataInputAssociation> dataInputAssociationDic = new HashMap<String, DataInputAssociation>();

    private HashMap<String, DataOutputAssociation> dataOutputAssociationDic = new HashMap<String, DataOutputAssociation>();

    @Override
    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();

        // Both maps are emptied after the base reset so that a reload does not merge with
        // associations from earlier content.
        dataInputAssociationDic.clear();
        dataOutputAssociationDic.clear();
    }

    /**
     * 添加内嵌子流程的附属数据输入关联
     *
     * @param association 内嵌子流程的附属数据输入关联
     */
    public final void AddDataInputAssociation(DataInputAssociation association) {
        // The association goes through ValidateHelper.CheckHasIdElement before its id is used as
        // the map key, and it is then also registered with the model.
        ValidateHelper.CheckHasIdElement(association);
        dataInputAssociationDic.put(association.getId(), association);
        getModel().AddHasIdElement(association);
    }

    /**
     * 获取指定的内嵌子流程的附属数据输入关联
     *
     * @param associationId 附属数据关联ID
     * @return 内嵌子流程的附属数据关联
     */
    public final DataInputAssociation GetDataInputAssociation(String associationId) {
        // A null id returns null straight away, and an unknown id also yields null rather than an
        // exception.
        if (associationId == null) {
            return null;
        }
        if (dataInputAssociationDic.containsKey(associationId)) {
            return dataInputAssociationDic.get(associationId);
        }
        return null;
    }

    /**
     * 获取内嵌子流程的附属数据输入关联集合
     *
     * @return 内嵌子流程的附属数据输入关联集合
     */
    public final ArrayList<DataInputAssociation> GetDataInputAssociations() {
        // Builds a new list from the map values. Adding to or removing from that list leaves this
        // collection unchanged, but the association objects themselves are shared.
        return new ArrayList<DataInputAssociation>(dataInputAssociationDic.values());
    }

    /**
     * 移除指定的内嵌子流程的附属数据关联
     *
     * @param associationId 附属数据关联ID
     */
    public final void RemoveDataInputAssociation(String associationId) {
        // Removing an id that is not present does nothing.
        dataInputAssociationDic.remove(associationId);
    }

    /**
     * 添加内嵌子流程的附属数据输出关联
     *
     * @param association 内嵌子流程的附属数据输出关联
     */
    public final void AddDataOutputAssociation(DataOutputAssociation association) {
        // Handled like the input case: checked, stored by id in its own map, then registered with
        // the model.
        ValidateHelper.CheckHasIdElement(association);
        dataOutputAssociationDic.put(association.getId(), association);
        getModel().AddHasIdElement(association);
    }

    /**
     * 获取指定的内嵌子流程的附属数据输出关联
     *
     * @param associationId 附属数据关联ID
     * @return 内嵌子流程的附属数据关联
     */
    public final DataOutputAssociation GetDataOutputAssociation(String associationId) {
        if (associationId == null) {
            return null;
        }
        if (dataOutputAssociationDic.containsKey(associationId)) {
            return dataOutputAssociationDic.get(associationId);
        }
        return null;
    }

    /**
     * 获取内嵌子流程的附属数据输出关联集合
     *
     * @return 内嵌子流程的附属数据输出关联集合
     */
    public final ArrayList<DataOutputAssociation> GetDataOutputAssociations() {
        return new ArrayList<DataOutputAssociation>(dataOutputAssociationDic.values());
    }

    /**
     * 移除指定的内嵌子流程的附属数据关联
     *
     * @param associationId 附属数据关联ID
     */
    public final void RemoveDataOutputAssociation(String associationId) {
        dataOutputAssociationDic.remove(associationId);
    }

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();

        JsonArray dataInputAssociations = new JsonArray();
        for (DataInputAssociation item : dataInputAssociationDic.values()) {
            dataInputAssociations.add(item.convertToJsonObject());
        }
        // The key is written only when at least one association exists. An empty collection
        // therefore produces no dataInputAssociations key, and the loader treats that the same as
        // an empty array.
        if (dataInputAssociations.size() > 0) {
            ExtensionMethod.setAttributeValue(obj, "dataInputAssociations", dataInputAssociations);
        }

        JsonArray dataOutputAssociations = new JsonArray();
        for (DataOutputAssociation item : dataOutputAssociationDic.values()) {
            dataOutputAssociations.add(item.convertToJsonObject());
        }
        if (dataOutputAssociations.size() > 0) {
            ExtensionMethod.setAttributeValue(obj, "dataOutputAssociations", dataOutputAssociations);
        }

        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);

        JsonElement dataInputAssociations = ExtensionMethod.getAttributeValue(obj, "dataInputAssociations");
        // Each array item must be a JSON object, since getAsJsonObject throws for any other
        // element. Items pass through AddDataInputAssociation, so they are registered with the
        // model, and a repeated id keeps only the later entry.
        if (dataInputAssociations instanceof JsonArray) {
            int len = ((JsonArray) dataInputAssociations).size();
            for (int i = 0; i < len; i++) {
                JsonObject item = dataInputAssociations.getAsJsonArray().get(i).getAsJsonObject();
                DataInputAssociation dataInputAssociation = new DataInputAssociation(getModel());
                dataInputAssociation.loadFromJsonObject(item);
                AddDataInputAssociation(dataInputAssociation);
            }
        }

        JsonElement dataOutputAssociations = ExtensionMethod.getAttributeValue(obj, "dataOutputAssociations");
        if (dataOutputAssociations instanceof JsonArray) {
            int len = ((JsonArray) dataOutputAssociations).size();
            for (int i = 0; i < len; i++) {
                JsonObject item = dataOutputAssociations.getAsJsonArray().get(i).getAsJsonObject();
                DataOutputAssociation dataOutputAssociation = new DataOutputAssociation(getModel());
                dataOutputAssociation.loadFromJsonObject(item);
                AddDataOutputAssociation(dataOutputAssociation);
            }
        }
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        for (DataInputAssociation item : dataInputAssociationDic.values()) {
            // The namespace is set on each stored association before it is written, so every child
            // element comes out under the mex prefix. This changes the stored objects themselves,
            // not only the output.
            item.SetXmlNamespace("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex");
            xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
        }
        for (DataOutputAssociation item : dataOutputAssociationDic.values()) {
            item.SetXmlNamespace("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex");
            xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
        }

        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);

        // These first instances only serve as templates for the expected local name and namespace
        // URI. Each matching child gets its own new instance, which is loaded and then added. For
        // example, three children of which two are input associations give two new input entries,
        // and the third is checked against the output template.
        DataInputAssociation dataInputAssociation = new DataInputAssociation(getModel());
        dataInputAssociation.SetXmlNamespace("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex");

        DataOutputAssociation dataOutputAssociation = new DataOutputAssociation(getModel());
        dataOutputAssociation.SetXmlNamespace("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex");

        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            Element element = node instanceof Element ? (Element) node : null;
            // Both checks run for every child, and any node that is not an element fails both.
            if (element != null && dataInputAssociation.getXmlLocalName().equals(element.getLocalName()) && dataInputAssociation.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
                dataInputAssociation = new DataInputAssociation(getModel());
                dataInputAssociation.SetXmlNamespace("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex");
                dataInputAssociation.loadFromXmlElement(element);
                AddDataInputAssociation(dataInputAssociation);
            }
            if (element != null && dataOutputAssociation.getXmlLocalName().equals(element.getLocalName()) && dataOutputAssociation.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
                dataOutputAssociation = new DataOutputAssociation(getModel());
                dataOutputAssociation.SetXmlNamespace("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex");
                dataOutputAssociation.loadFromXmlElement(element);
                AddDataOutputAssociation(dataOutputAssociation);
            }

        }
    }

}
