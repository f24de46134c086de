package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

/**
 * The Api Interface Of LastModifiedBy
 *
 */
public interface ILastModifiedByService extends ILastModifiedByBEManager {
}
