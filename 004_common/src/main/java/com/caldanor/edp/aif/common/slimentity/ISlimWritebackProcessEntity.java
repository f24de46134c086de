/*
 * Marker contract for writeback processes; adds nothing to business processes.
 */
package com.caldanor.edp.aif.common.slimentity;

public interface ISlimWritebackProcessEntity extends ISlimBizProcessEntity{

}
