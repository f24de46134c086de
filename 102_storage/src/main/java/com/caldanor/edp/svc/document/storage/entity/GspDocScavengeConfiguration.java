package com.caldanor.edp.svc.document.storage.entity;

/**
 * 清理配置表
 */
public class GspDocScavengeConfiguration {
}
