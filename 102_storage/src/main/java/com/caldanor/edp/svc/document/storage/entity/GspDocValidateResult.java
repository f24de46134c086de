package com.caldanor.edp.svc.document.storage.entity;

/**
 * The result of validating a document.
 */
public class GspDocValidateResult {
}
