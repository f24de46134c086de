package com.caldanor.edp.das.commonmodel;

import java.util.ArrayList;

/**
 * A model of the common model family (business entity, view object, ...): one main object with its
 * tree of child objects.
 */
public interface IGspCommonModel {
    String getID();

    void setID(String value);

    String getCode();

    void setCode(String value);

    String getName();

    void setName(String value);

    IGspCommonObject getMainObject();

    /**
     * The main object and all its descendants, parents before children.
     */
    ArrayList<IGspCommonObject> getAllObjectList();

    IGspCommonObject findObjectById(String id);

    IGspCommonObject findObjectByCode(String code);

    /**
     * The element with the given ID in any object of the model, reference elements included; or
     * null.
     */
    IGspCommonElement findElementById(String id);

    String getGeneratedConfigID();

    void setGeneratedConfigID(String value);
}
