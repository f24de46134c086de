package com.caldanor.edp.svc.document.storage.entity;

/**
 * A file of a customer view, as CustomerViewStorage returns it.
 */
public class CustomerViewFile {
}
