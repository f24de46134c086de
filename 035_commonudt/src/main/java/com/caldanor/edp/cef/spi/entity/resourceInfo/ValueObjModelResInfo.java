package com.caldanor.edp.cef.spi.entity.resourceInfo;

/**
 * Model resource information of a value-object type.
 */
public class ValueObjModelResInfo {
}
