package com.caldanor.edp.caf.cef.rt.api;

/**
 * 模型数据的基接口
 */
public interface CommonData {
}
