/*
 * Implemented by objects that expose their own dynamic property set.
 */
package com.caldanor.edp.cef.entity.entity.dynamicProp;

public interface IDynamicPropSetHost {
    IDynamicPropSet getDynamicPropSet();
}
