package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.BizActionEntity;

/**
 * 动作节点形态
 */
public interface IBizActionContent extends IContent<BizActionEntity> {

}
