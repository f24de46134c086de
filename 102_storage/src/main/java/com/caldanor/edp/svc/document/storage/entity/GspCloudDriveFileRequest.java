package com.caldanor.edp.svc.document.storage.entity;

/**
 * A request to upload a file to a cloud drive.
 */
public class GspCloudDriveFileRequest {
}
