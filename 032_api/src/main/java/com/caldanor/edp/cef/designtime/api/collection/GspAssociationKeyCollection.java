package com.caldanor.edp.cef.designtime.api.collection;

import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;

/**
 * Keys of an association, or the keys that join a child object to its parent.
 */
public class GspAssociationKeyCollection extends BaseList<GspAssociationKey> {
}
