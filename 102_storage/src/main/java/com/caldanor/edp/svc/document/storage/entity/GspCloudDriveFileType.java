/*
 * Separates a regular file from a directory; valueOf is case-sensitive.
 */
package com.caldanor.edp.svc.document.storage.entity;

public enum GspCloudDriveFileType {
    RegularFile,
    Directory,
}
