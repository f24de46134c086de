/*
 * Resource info for a value object; it passes the entity code and display-value key unchanged to
 * the base class constructor.
 */
package com.caldanor.edp.udt.core.Udt;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;

/**
 * The Base Value Object ResourceInfo Implement
 *
 */
public class UdtResInfoImpl extends CefValueObjResInfo {
    public UdtResInfoImpl(String entityCode, String displayValueKey) {
        super(entityCode, displayValueKey);
    }
}
