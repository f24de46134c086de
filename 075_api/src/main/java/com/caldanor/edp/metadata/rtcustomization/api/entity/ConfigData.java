package com.caldanor.edp.metadata.rtcustomization.api.entity;

/**
 * 配置数据
 */
public class ConfigData {
}
