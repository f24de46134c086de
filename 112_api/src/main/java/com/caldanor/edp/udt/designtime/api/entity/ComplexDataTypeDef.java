/*
 * Defines a complex UDT by its element collection. The collection starts empty rather than null,
 * though the setter can replace it with anything, null included.
 */
package com.caldanor.edp.udt.designtime.api.entity;

import com.caldanor.edp.cef.designtime.api.collection.GspFieldCollection;

/**
 * A UDT made of several elements (UdtElement).
 */
public class ComplexDataTypeDef extends UnifiedDataTypeDef {
    private GspFieldCollection elements = new GspFieldCollection();

    public GspFieldCollection getElements() {
        return elements;
    }

    public void setElements(GspFieldCollection elements) {
        this.elements = elements;
    }
}
