package com.caldanor.edp.bef.bizentity;

import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;

/**
 * A node (main or child object) of a business entity.
 */
public class GspBizEntityObject extends GspCommonObject {
}
