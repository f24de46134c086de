package com.caldanor.edp.cef.spi.entity;

/**
 * Default value of a property as the resource information declares it.
 */
public class PropertyDefaultValue {
}
