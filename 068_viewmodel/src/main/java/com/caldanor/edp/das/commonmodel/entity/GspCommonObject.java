/*
 * Holds an object's ID, code and name, its elements and child objects, links to its parent and
 * model, association keys, the generator setting that names its ID element, and reference and
 * virtual flags. findElement, getIDElement and getElementByLabelId all scan
 * getAllElementList(true), which lists each own element followed by the elements its child
 * associations bring in. getBelongModelID falls back to the linked model's ID when none was set
 * directly. Both collections are created with this object passed to their constructors.
 */
package com.caldanor.edp.das.commonmodel.entity;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.collection.GspAssociationKeyCollection;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.IObjectCollection;
import com.caldanor.edp.das.commonmodel.collection.GspElementCollection;
import com.caldanor.edp.das.commonmodel.collection.GspObjectCollection;
import com.caldanor.edp.das.commonmodel.entity.object.GspColumnGenerate;

import java.util.ArrayList;

/**
 * An object of the common model.
 */
public class GspCommonObject implements IGspCommonObject {
    private String id;
    private String code;
    private String name;
    /**
     * setContainElements can swap the element collection later, while the child-object collection
     * has no setter and keeps the instance built here.
     */
    private GspElementCollection containElements = new GspElementCollection(this);
    private IObjectCollection containChildObjects = new GspObjectCollection(this);
    private IGspCommonObject parentObject;
    private IGspCommonModel belongModel;
    private String belongModelID;
    private GspAssociationKeyCollection keys = new GspAssociationKeyCollection();
    /**
     * Names the element that serves as the object's ID; getIDElement looks that element up through
     * getElementID.
     */
    private GspColumnGenerate columnGenerateID = new GspColumnGenerate();
    private String refObjectName;
    private boolean isRef;
    private boolean isVirtual;
    private CustomizationInfo customizationInfo = new CustomizationInfo();
    private String i18nResourceInfoPrefix;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public GspElementCollection getContainElements() {
        return containElements;
    }

    public void setContainElements(GspElementCollection value) {
        containElements = value;
    }

    public IObjectCollection getContainChildObjects() {
        return containChildObjects;
    }

    public IGspCommonObject getParentObject() {
        return parentObject;
    }

    public void setParentObject(IGspCommonObject value) {
        parentObject = value;
    }

    public IGspCommonModel getBelongModel() {
        return belongModel;
    }

    public void setBelongModel(IGspCommonModel value) {
        belongModel = value;
    }

    public String getBelongModelID() {
        // A directly set ID takes precedence. Only while it is null does the linked model's ID
        // stand in, and with neither set the result is null.
        if (belongModelID == null && belongModel != null) {
            return belongModel.getID();
        }
        return belongModelID;
    }

    public void setBelongModelID(String value) {
        belongModelID = value;
    }

    public GspAssociationKeyCollection getKeys() {
        return keys;
    }

    public void setKeys(GspAssociationKeyCollection value) {
        keys = value;
    }

    public GspColumnGenerate getColumnGenerateID() {
        return columnGenerateID;
    }

    public void setColumnGenerateID(GspColumnGenerate value) {
        columnGenerateID = value;
    }

    public IGspCommonElement getIDElement() {
        // A null generator setting yields null, and so does a null element ID, which findElement
        // rejects.
        return columnGenerateID == null ? null : findElement(columnGenerateID.getElementID());
    }

    public IGspCommonElement findElement(String id) {
        if (id == null) {
            return null;
        }
        // Reference elements are searched too, so the ID of an element brought in by an
        // association also resolves here.
        for (IGspCommonElement element : getAllElementList(true)) {
            // Calling equals on the argument, which is known to be non-null, avoids a
            // NullPointerException on elements whose ID is null.
            if (id.equals(element.getID())) {
                return element;
            }
        }
        return null;
    }

    /**
     * The object's element (reference elements included) with the given label ID, or null.
     */
    public IGspCommonElement getElementByLabelId(String labelId) {
        for (IGspCommonElement element : getAllElementList(true)) {
            // The first match in list order wins, so an own element is found before the reference
            // elements that follow it.
            if (element.getLabelID() != null && element.getLabelID().equals(labelId)) {
                return element;
            }
        }
        return null;
    }

    public ArrayList<IGspCommonElement> getAllElementList(boolean containRef) {
        ArrayList<IGspCommonElement> result = new ArrayList<>();
        // A null element collection gives an empty list rather than null, so callers can iterate
        // the result directly.
        if (getContainElements() == null) {
            return result;
        }
        for (IGspCommonField field : getContainElements()) {
            // The cast requires every field in the collection to be an IGspCommonElement; any
            // other type throws ClassCastException.
            result.add((IGspCommonElement) field);
            // Example: for own elements E1 and E2, where E1 has one association bringing R1 and
            // R2, containRef true gives E1, R1, R2, E2, and false gives E1, E2.
            if (containRef && field.getChildAssociations() != null) {
                for (GspAssociation association : field.getChildAssociations()) {
                    for (IGspCommonField refElement : association.getRefElementCollection()) {
                        result.add((IGspCommonElement) refElement);
                    }
                }
            }
        }
        return result;
    }

    public String getRefObjectName() {
        return refObjectName;
    }

    public void setRefObjectName(String value) {
        refObjectName = value;
    }

    public boolean getIsRef() {
        return isRef;
    }

    public void setIsRef(boolean value) {
        isRef = value;
    }

    public boolean getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean value) {
        isVirtual = value;
    }

    public CustomizationInfo getCustomizationInfo() {
        return customizationInfo;
    }

    public void setCustomizationInfo(CustomizationInfo value) {
        customizationInfo = value;
    }

    public String getI18nResourceInfoPrefix() {
        return i18nResourceInfoPrefix;
    }

    public void setI18nResourceInfoPrefix(String value) {
        i18nResourceInfoPrefix = value;
    }
}
