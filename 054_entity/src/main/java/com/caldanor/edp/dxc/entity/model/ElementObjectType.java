/*
 * Kinds of object an element may carry, stored in DxcCommonElement.objectType.
 */
package com.caldanor.edp.dxc.entity.model;

public enum ElementObjectType {
    None,
    Association,
    Enum,
    DynamicProp
}
