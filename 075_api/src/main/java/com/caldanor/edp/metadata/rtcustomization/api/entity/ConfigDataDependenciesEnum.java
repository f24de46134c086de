package com.caldanor.edp.metadata.rtcustomization.api.entity;

/**
 * 配置数据依赖的种类
 */
public enum ConfigDataDependenciesEnum {
}
