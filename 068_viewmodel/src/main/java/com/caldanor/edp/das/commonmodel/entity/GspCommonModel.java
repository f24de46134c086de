/*
 * Holds a model's ID, code and name, its main object and a few settings, and answers lookups over
 * the tree of objects under the main object. setMainObject links the main object back to this
 * model. getAllObjectList walks the tree depth-first, each parent before its children, and the
 * finders scan that list, or the element list built from it, returning the first match. Every
 * lookup rebuilds these lists from the current tree, so results reflect later changes, but each
 * call walks the whole tree.
 */
package com.caldanor.edp.das.commonmodel.entity;

import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.lcm.metadata.api.AbstractMetadataContent;

import java.util.ArrayList;

/**
 * A model of the common model family, kept as metadata content.
 */
public class GspCommonModel extends AbstractMetadataContent implements IGspCommonModel {
    private String id;
    private String code;
    private String name;
    /**
     * Root of the object tree; only this object gets its model link from setMainObject, and child
     * objects are not linked back by this class.
     */
    private GspCommonObject mainObject;
    private String generatedConfigID;
    private VersionControlInfo versionContronInfo;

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

    public GspCommonObject getMainObject() {
        return mainObject;
    }

    public void setMainObject(GspCommonObject value) {
        mainObject = value;
        // A null value clears the main object without calling any setter.
        if (value != null) {
            value.setBelongModel(this);
        }
    }

    public ArrayList<IGspCommonObject> getAllObjectList() {
        ArrayList<IGspCommonObject> result = new ArrayList<>();
        // With no main object the list is empty, so every finder returns null.
        if (getMainObject() != null) {
            addObjectTree(getMainObject(), result);
        }
        return result;
    }

    /**
     * This is a recursive pre-order walk. For a main object A with children B and C, where C has
     * child D, the order is A, B, C, D.
     */
    private static void addObjectTree(IGspCommonObject object, ArrayList<IGspCommonObject> result) {
        result.add(object);
        // A null child collection is treated as having no children.
        if (object.getContainChildObjects() != null) {
            for (IGspCommonObject child : object.getContainChildObjects()) {
                addObjectTree(child, result);
            }
        }
    }

    /**
     * Elements of all objects, reference elements included.
     */
    public ArrayList<IGspCommonElement> getAllObjectElementList() {
        ArrayList<IGspCommonElement> result = new ArrayList<>();
        for (IGspCommonObject object : getAllObjectList()) {
            // Passing true includes elements brought in through associations, so findElementById
            // can also return a reference element.
            result.addAll(object.getAllElementList(true));
        }
        return result;
    }

    public IGspCommonObject findObjectById(String id) {
        for (IGspCommonObject object : getAllObjectList()) {
            // Objects with a null ID never match, and a null argument matches nothing, because
            // equals(null) is false.
            if (object.getID() != null && object.getID().equals(id)) {
                return object;
            }
        }
        return null;
    }

    public IGspCommonElement findElementById(String id) {
        for (IGspCommonElement element : getAllObjectElementList()) {
            // When IDs repeat, the first element in walk order wins.
            if (element.getID() != null && element.getID().equals(id)) {
                return element;
            }
        }
        return null;
    }

    public IGspCommonObject findObjectByCode(String code) {
        for (IGspCommonObject object : getAllObjectList()) {
            // Codes are compared case-sensitively, and the first object in walk order wins.
            if (object.getCode() != null && object.getCode().equals(code)) {
                return object;
            }
        }
        return null;
    }

    public String getGeneratedConfigID() {
        return generatedConfigID;
    }

    public void setGeneratedConfigID(String value) {
        generatedConfigID = value;
    }

    public VersionControlInfo getVersionContronInfo() {
        return versionContronInfo;
    }

    public void setVersionContronInfo(VersionControlInfo value) {
        versionContronInfo = value;
    }
}
