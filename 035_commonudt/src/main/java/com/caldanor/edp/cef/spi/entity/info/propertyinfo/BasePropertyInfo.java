package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * Extra information of a non-plain property (association, enumeration, UDT).
 */
public abstract class BasePropertyInfo {
}
