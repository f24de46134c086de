package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.WritebackProcessEntity;

/**
 * 回写处理形态
 */
public interface IWritebackProcessContent extends IContent<WritebackProcessEntity> {

}
