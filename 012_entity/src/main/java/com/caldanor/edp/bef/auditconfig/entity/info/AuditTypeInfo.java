package com.caldanor.edp.bef.auditconfig.entity.info;

/**
 * Transient info object of an audit configuration; only its Id is stored with the row.
 */
public class AuditTypeInfo {
}
