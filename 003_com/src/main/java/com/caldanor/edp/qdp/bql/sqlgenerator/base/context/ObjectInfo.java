/*
 * Fixes one object's ID, code, name and owning BE ID in the constructor. It also holds a mutable
 * map from element ID to element, which SqlGeneratorContext.traverseEntity fills.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import com.caldanor.edp.das.commonmodel.IGspCommonElement;

import java.util.HashMap;

public class ObjectInfo {
    private String objectID;
    private String objectCode;
    private String objectName;
    private String beID;

    public String getObjectID() {
        return objectID;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public String getObjectName() {
        return objectName;
    }


    public String getBEID() {
        return beID;
    }

    /**
     * 该对象的字段信息
     */


    public HashMap<String, IGspCommonElement> getElements() {
        // Returns the live map. A later put with an existing element ID replaces the earlier
        // element.
        return elements;
    }

    private HashMap<String, IGspCommonElement> elements = new HashMap<String, IGspCommonElement>();

    public ObjectInfo(String objectID, String objectCode, String objectName, String beID) {
        this.objectID = objectID;
        this.objectCode = objectCode;
        this.objectName = objectName;
        this.beID = beID;
    }
}
