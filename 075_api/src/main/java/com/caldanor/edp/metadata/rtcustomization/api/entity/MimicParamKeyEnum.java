package com.caldanor.edp.metadata.rtcustomization.api.entity;

/**
 * 复制参数的键
 */
public enum MimicParamKeyEnum {
}
