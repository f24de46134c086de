/*
 * Engine-package child accessor that wraps existing entity data for a child node; all behaviour
 * comes from the shared base class the constructor forwards to.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineChildAccessor extends com.caldanor.edp.commonmodel.engine.core.data.EngineChildAccessor {

    /**
     * 构造函数
     *
     * @param be    子节点
     * @param inner 内部数据
     */
    public EngineChildAccessor(IGspCommonObject be, IEntityData inner) {
        super(be, inner);
    }
}
