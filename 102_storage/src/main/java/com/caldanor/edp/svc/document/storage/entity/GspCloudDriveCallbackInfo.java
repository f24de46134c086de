package com.caldanor.edp.svc.document.storage.entity;

/**
 * The callback a cloud drive calls after an upload.
 */
public class GspCloudDriveCallbackInfo {
}
