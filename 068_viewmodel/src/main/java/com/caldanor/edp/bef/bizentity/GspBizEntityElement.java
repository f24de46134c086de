package com.caldanor.edp.bef.bizentity;

import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;

/**
 * A field of a business entity node.
 */
public class GspBizEntityElement extends GspCommonElement {
}
