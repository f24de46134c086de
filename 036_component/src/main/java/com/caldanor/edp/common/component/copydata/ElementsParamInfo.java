/*
 * Field selection tree read from JSON: nodeCode names an entity node, elements lists the fields to
 * copy there, and childObjects repeats this for child nodes. When elements or childObjects is null
 * or empty, nothing is copied at that level.
 */
package com.caldanor.edp.common.component.copydata;

import java.util.ArrayList;

public class ElementsParamInfo {
    private String nodeCode;
    private ArrayList<String> elements;
    private ArrayList<ElementsParamInfo> childObjects;

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public ArrayList<String> getElements() {
        return elements;
    }

    public void setElements(ArrayList<String> elements) {
        this.elements = elements;
    }

    public ArrayList<ElementsParamInfo> getChildObjects() {
        return childObjects;
    }

    public void setChildObjects(ArrayList<ElementsParamInfo> childObjects) {
        this.childObjects = childObjects;
    }
}
