/*
 * Subclass of DynamicPropSetImpl that adds no members, so it behaves exactly like its parent.
 */
package com.caldanor.edp.qdp.entity.entitydata;

import com.caldanor.edp.cef.entity.entity.dynamicProp.DynamicPropSetImpl;
import com.caldanor.edp.cef.entity.entity.dynamicProp.IDynamicPropSet;

public class DynamicPropSetImplEx extends DynamicPropSetImpl implements IDynamicPropSet {
}
