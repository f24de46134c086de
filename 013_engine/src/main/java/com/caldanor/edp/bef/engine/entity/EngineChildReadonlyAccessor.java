/*
 * Read-only child accessor for the engine package, wrapping existing entity data for a child node;
 * the constructor forwards both arguments unchanged to the shared base class.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineChildReadonlyAccessor extends com.caldanor.edp.commonmodel.engine.core.data.EngineChildReadonlyAccessor {

    /**
     * 构造函数
     *
     * @param be    子节点
     * @param inner 内部数据
     */
    public EngineChildReadonlyAccessor(IGspCommonObject be, IEntityData inner) {
        super(be, inner);
    }
}
