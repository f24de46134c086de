package com.caldanor.edp.cef.designtime.api.collection;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;

/**
 * Associations of a field.
 */
public class GspAssociationCollection extends BaseList<GspAssociation> {
}
