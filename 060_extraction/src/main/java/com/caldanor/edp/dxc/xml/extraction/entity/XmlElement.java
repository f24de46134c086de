package com.caldanor.edp.dxc.xml.extraction.entity;

import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A field read from XML: the node name of its value.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class XmlElement extends DxcCommonElement {
    private String nodeName;
}
