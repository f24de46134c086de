package com.caldanor.edp.bef.bizentity.operation;

/**
 * A custom action of the business entity's manager.
 */
public class BizMgrAction extends BizOperation {
}
