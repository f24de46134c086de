package com.caldanor.edp.svc.document.storage.entity;

/**
 * The progress of moving or deleting the files of a storage root.
 */
public class TransferProgress {
}
