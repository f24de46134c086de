package com.caldanor.edp.bif.common.slimentity;

/**
 * The Interface Of Rt Slim Bill WritebackProcess Entity
 * 
 */
public interface IRtSlimBillWritebackProcessEntity extends IRtSlimBillProcessEntity {

}
