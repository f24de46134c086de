/*
 * Mutable holder for one association. It records an ID, the owning object ID, the association
 * element, the source table name and the source association column name. It also keeps a list of
 * AssoPartInfo entries, one for each target the association reaches. String fields start as empty
 * strings and the element starts null.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import com.caldanor.edp.das.commonmodel.IGspCommonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联其他 BE/BO 信息
 */
public class AssoInfo {
    private String ID = "";

    public String getID() {
        return ID;
    }
    public void setID(String value) {
        ID = value;
    }

    private String objectID = "";

    public String getObjectID() {
        return objectID;
    }
    public void setObjectID(String value) {
        objectID = value;
    }


    private IGspCommonElement element;

    public IGspCommonElement getElement() {
        return element;
    }
    public void setElement(IGspCommonElement value) {
        element = value;
    }

    private String sourceDbTableName = "";


    public String getSourceDbTableName() {
        return sourceDbTableName;
    }
    public void setSourceDbTableName(String value) {
        sourceDbTableName = value;
    }

    private String sourceAssoDbColumnName = "";

    public String getSourceAssoDbColumnName() {
        return sourceAssoDbColumnName;
    }
    public void setSourceAssoDbColumnName(String value) {
        sourceAssoDbColumnName = value;
    }

    /**
     * 目标 BE 涉及的关联信息
     */
    private List<AssoPartInfo> partInfos = new ArrayList<>();

    /**
     * Returns the live list itself, which has no setter. Parts are added by changing this list,
     * which starts empty and is never null.
     */
    public List<AssoPartInfo> getPartInfos() {
        return partInfos;
    }
}
