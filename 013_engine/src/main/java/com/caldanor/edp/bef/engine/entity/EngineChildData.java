/*
 * Engine-package data object for a child node; the constructor only passes the node to the shared
 * base class.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineChildData extends com.caldanor.edp.commonmodel.engine.core.data.EngineChildData {

    /**
     * 构造函数
     *
     * @param obj 子节点
     */
    public EngineChildData(IGspCommonObject obj) {
        super(obj);
    }
}
