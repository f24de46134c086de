package com.caldanor.edp.dxc.xml.extraction.entity;

import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * An object read from XML: the node name of its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class XmlObject extends DxcCommonObject {
    private String nodeName;

    /**
     * The elements that are XmlElements, in order.
     */
    public List<XmlElement> getXmlElements() {
        List<XmlElement> xmlElements = new ArrayList<>();
        for (DxcCommonElement element : getElements()) {
            if (element instanceof XmlElement) {
                xmlElements.add((XmlElement) element);
            }
        }
        return xmlElements;
    }
}
