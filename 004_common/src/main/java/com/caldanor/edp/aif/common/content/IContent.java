/*
 * Base content contract: each content exposes a readable and writable entity typed by TEntity.
 */
package com.caldanor.edp.aif.common.content;

import com.caldanor.edp.aif.common.entity.impl.Entity;

/**
 * 形态基接口
 */
public interface IContent<TEntity extends Entity> {

    /**
     * 形态对应的实体
     */
    TEntity getEntity();

    void setEntity(TEntity value);


}
