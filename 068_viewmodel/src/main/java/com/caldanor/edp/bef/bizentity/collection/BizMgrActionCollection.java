package com.caldanor.edp.bef.bizentity.collection;

import com.caldanor.edp.bef.bizentity.operation.BizOperation;
import com.caldanor.edp.cef.designtime.api.collection.BaseList;

/**
 * The manager actions of a business entity.
 */
public class BizMgrActionCollection extends BaseList<BizOperation> {
}
