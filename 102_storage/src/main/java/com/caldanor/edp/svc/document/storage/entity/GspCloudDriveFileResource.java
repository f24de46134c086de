package com.caldanor.edp.svc.document.storage.entity;

/**
 * The resource of a cloud-drive file.
 */
public class GspCloudDriveFileResource {
}
