package com.caldanor.edp.metadata.rtcustomization.api.entity;

/**
 * 复制服务的种类
 */
public enum MimicTypeEnum {
}
