package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;

/**
 * Value of a BE association element: the common-model association value, under the name the BE repository uses.
 */
public class AssociationInfo extends com.caldanor.edp.commonmodel.engine.api.data.AssociationInfo {
    public AssociationInfo(GspAssociation association) {
        super(association);
    }
}
