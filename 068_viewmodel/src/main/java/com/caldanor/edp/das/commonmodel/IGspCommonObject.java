package com.caldanor.edp.das.commonmodel;

import com.caldanor.edp.cef.designtime.api.collection.GspAssociationKeyCollection;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.das.commonmodel.collection.GspElementCollection;
import com.caldanor.edp.das.commonmodel.entity.object.GspColumnGenerate;

import java.util.ArrayList;

/**
 * An object (node) of the common model: its elements, its child objects, and the keys that join it
 * to its parent object.
 */
public interface IGspCommonObject {
    String getID();

    void setID(String value);

    String getCode();

    void setCode(String value);

    String getName();

    void setName(String value);

    GspElementCollection getContainElements();

    IObjectCollection getContainChildObjects();

    IGspCommonObject getParentObject();

    void setParentObject(IGspCommonObject value);

    IGspCommonModel getBelongModel();

    void setBelongModel(IGspCommonModel value);

    String getBelongModelID();

    void setBelongModelID(String value);

    /**
     * Keys of the child-to-parent join: source element on this object, target element on the
     * parent.
     */
    GspAssociationKeyCollection getKeys();

    void setKeys(GspAssociationKeyCollection value);

    /**
     * The element that holds the object's ID, from getColumnGenerateID.
     */
    IGspCommonElement getIDElement();

    GspColumnGenerate getColumnGenerateID();

    void setColumnGenerateID(GspColumnGenerate value);

    /**
     * The object's element with the given ID, searched among reference elements too; or null.
     */
    IGspCommonElement findElement(String id);

    /**
     * The object's elements, with the reference elements of its associations when containRef is
     * true.
     */
    ArrayList<IGspCommonElement> getAllElementList(boolean containRef);

    String getRefObjectName();

    void setRefObjectName(String value);

    boolean getIsRef();

    void setIsRef(boolean value);

    boolean getIsVirtual();

    void setIsVirtual(boolean value);

    CustomizationInfo getCustomizationInfo();

    void setCustomizationInfo(CustomizationInfo value);

    /**
     * Key prefix of the part's resource items, set when its resources are extracted.
     */
    String getI18nResourceInfoPrefix();

    void setI18nResourceInfoPrefix(String value);
}
