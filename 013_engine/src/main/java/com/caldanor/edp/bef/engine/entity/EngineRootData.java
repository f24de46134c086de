/*
 * Engine-package data object for a root node, created by passing the node to the shared base
 * class.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineRootData extends com.caldanor.edp.commonmodel.engine.core.data.EngineRootData {

    /**
     * 构造函数
     *
     * @param obj 根节点
     */
    public EngineRootData(IGspCommonObject obj) {
        super(obj);
    }

}
