package com.caldanor.edp.svc.document.storage.entity;

/**
 * A scavenge setting of the document store.
 */
public class GspDocScavenge {
}
