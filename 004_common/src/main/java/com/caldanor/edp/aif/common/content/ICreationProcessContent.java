package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.CreationProcessEntity;

/**
 * 生成处理形态
 */
public interface ICreationProcessContent extends IContent<CreationProcessEntity> {

}
