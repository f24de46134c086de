/*
 * Declares getting and setting an object's property by id, and adding, removing, counting and
 * fetching by index the children held under a property id.
 */
package com.caldanor.edp.caf.cef.rt.api.service;

public interface PropertyAccessService {

    Object getPropValue(Object obj, String propId);

    void setPropValue(Object obj, String propId, Object value);

    void addChild(Object obj, String propId, Object childObj);

    void removeChild(Object obj, String propId, Object childObj);

    int getChildCount(Object obj, String propId);

    Object getChild(Object obj, String propId, int index);

}
