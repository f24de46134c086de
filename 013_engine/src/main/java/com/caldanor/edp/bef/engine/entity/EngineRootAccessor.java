/*
 * Engine-package accessor over existing entity data for a root node; the constructor hands node
 * and data to the shared base class, which supplies all behaviour.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineRootAccessor extends com.caldanor.edp.commonmodel.engine.core.data.EngineRootAccessor {

    /**
     * 构造函数
     *
     * @param be    根节点
     * @param inner 内部数据
     */
    public EngineRootAccessor(IGspCommonObject be, IEntityData inner) {
        super(be, inner);
    }

}
