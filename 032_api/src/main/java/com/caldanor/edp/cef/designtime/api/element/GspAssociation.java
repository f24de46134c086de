/*
 * Describes one association from a field to an object of another model: which model and object it
 * reaches (ID, code, name, package), an optional where text, the owning field, the keys that join
 * the two sides and the reference elements brought in. The key collection starts empty and has no
 * setter, so it is filled only through its getter. The reference-element collection also starts
 * empty, but a setter can replace it.
 */
package com.caldanor.edp.cef.designtime.api.element;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.collection.GspAssociationKeyCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspFieldCollection;

/**
 * An association of a field to an object of another model: the keys that join them and the
 * elements brought in from the associated object (reference elements).
 */
public class GspAssociation {
    private String id;
    private String refModelID;
    private String refModelCode;
    private String refModelName;
    private String refModelPkgName;
    private String refObjectID;
    private String refObjectCode;
    private String refObjectName;
    /**
     * Kept as plain text; nothing here parses or checks it.
     */
    private String where;
    /**
     * Back link to the owning field; this class changes it only through setBelongElement.
     */
    private IGspCommonField belongElement;
    /**
     * The join keys, one GspAssociationKey per joined pair, each naming a source element ID and a
     * target element ID.
     */
    private GspAssociationKeyCollection keyCollection = new GspAssociationKeyCollection();
    /**
     * The fields brought in from the associated object. getRefElementCollection().getItem(id)
     * returns the first field whose ID equals id, and null when id is null or nothing matches.
     */
    private GspFieldCollection refElementCollection = new GspFieldCollection();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefModelID() {
        return refModelID;
    }

    public void setRefModelID(String refModelID) {
        this.refModelID = refModelID;
    }

    public String getRefModelCode() {
        return refModelCode;
    }

    public void setRefModelCode(String refModelCode) {
        this.refModelCode = refModelCode;
    }

    public String getRefModelName() {
        return refModelName;
    }

    public void setRefModelName(String refModelName) {
        this.refModelName = refModelName;
    }

    public String getRefModelPkgName() {
        return refModelPkgName;
    }

    public void setRefModelPkgName(String refModelPkgName) {
        this.refModelPkgName = refModelPkgName;
    }

    public String getRefObjectID() {
        return refObjectID;
    }

    public void setRefObjectID(String refObjectID) {
        this.refObjectID = refObjectID;
    }

    public String getRefObjectCode() {
        return refObjectCode;
    }

    public void setRefObjectCode(String refObjectCode) {
        this.refObjectCode = refObjectCode;
    }

    public String getRefObjectName() {
        return refObjectName;
    }

    public void setRefObjectName(String refObjectName) {
        this.refObjectName = refObjectName;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * The field that owns this association.
     */
    public IGspCommonField getBelongElement() {
        return belongElement;
    }

    public void setBelongElement(IGspCommonField belongElement) {
        this.belongElement = belongElement;
    }

    public GspAssociationKeyCollection getKeyCollection() {
        return keyCollection;
    }

    public GspFieldCollection getRefElementCollection() {
        return refElementCollection;
    }

    public void setRefElementCollection(GspFieldCollection refElementCollection) {
        this.refElementCollection = refElementCollection;
    }
}
