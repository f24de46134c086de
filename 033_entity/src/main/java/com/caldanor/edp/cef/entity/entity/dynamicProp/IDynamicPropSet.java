/*
 * Iterable collection of dynamic name/value pairs that is also value-object data, with clear and
 * name lookup.
 */
package com.caldanor.edp.cef.entity.entity.dynamicProp;

import com.caldanor.edp.cef.entity.entity.IValueObjData;

public interface IDynamicPropSet extends IValueObjData, Iterable<IDynamicPropPair> {

    void clear();

    boolean contains(String propName);

}
