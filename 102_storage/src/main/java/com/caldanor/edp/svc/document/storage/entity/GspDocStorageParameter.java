package com.caldanor.edp.svc.document.storage.entity;

/**
 * 存储参数
 */
public class GspDocStorageParameter {
}
