/*
 * Writeback variant of the process content contract; it only fixes the entity type and adds no
 * members.
 */
package com.caldanor.edp.bif.common.content;

import com.caldanor.edp.bif.common.entity.IRtBillWritebackProcessEntity;

public interface IRtBillWritebackProcessContent extends IRtBillProcessContent<IRtBillWritebackProcessEntity> {
}
