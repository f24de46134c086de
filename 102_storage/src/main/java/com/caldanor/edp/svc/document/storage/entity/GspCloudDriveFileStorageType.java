/*
 * Two storage kinds, Alioss and Awss3; valueOf needs these exact spellings.
 */
package com.caldanor.edp.svc.document.storage.entity;

public enum GspCloudDriveFileStorageType {
    Alioss,
    Awss3,
}
