/*
 * XML model type inheriting the common model unchanged, with no added members.
 */
package com.caldanor.edp.dxc.xml.extraction.entity;

import com.caldanor.edp.dxc.entity.model.DxcCommonModel;

public class XmlModel extends DxcCommonModel {
    public XmlModel() {
    }
}
