package com.caldanor.edp.svc.document.storage.entity;

/**
 * A validation setting of the document store.
 */
public class GspDocValidation {
}
