/*
 * Lists the six storage kinds a GspDocStoragePolicy can hold as its type.
 */
package com.caldanor.edp.svc.document.storage.entity;

public enum GspDocStorageType {
    FTP,
    DataBase,
    DocumentDB,
    CloudDrive,
    SFTP,
    NFS

}
