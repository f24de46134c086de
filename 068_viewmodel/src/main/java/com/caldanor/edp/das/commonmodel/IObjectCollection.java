package com.caldanor.edp.das.commonmodel;

import java.util.List;

/**
 * Child objects of an object of the common model.
 */
public interface IObjectCollection extends List<IGspCommonObject> {
    IGspCommonObject getParentObject();
}
