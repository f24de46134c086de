/*
 * Writeback process content: it reuses the base fields and JSON handling unchanged and only names
 * RtBillWritebackProcessEntity as the class used to rebuild the entity on load.
 */
package com.caldanor.edp.bif.common.content.impl;

import com.caldanor.edp.bif.common.content.IRtBillWritebackProcessContent;
import com.caldanor.edp.bif.common.entity.IRtBillWritebackProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillWritebackProcessEntity;

public class RtBillWritebackProcessContent extends AbstractRtBillProcessContent<IRtBillWritebackProcessEntity> implements IRtBillWritebackProcessContent {
    @Override
    protected Class<RtBillWritebackProcessEntity> getEntityClass() {
        return RtBillWritebackProcessEntity.class;
    }
}
