package com.caldanor.edp.bif.common.slimentity.impl;

import com.caldanor.edp.bif.common.slimentity.IRtSlimBillWritebackProcessEntity;

/**
 * The Implements Of Rt Slim Bill WritebackProcess Entity
 * 
 */
public class RtSlimBillWritebackProcessEntity extends AbstractRtSlimBillProcessEntity implements IRtSlimBillWritebackProcessEntity {



}
