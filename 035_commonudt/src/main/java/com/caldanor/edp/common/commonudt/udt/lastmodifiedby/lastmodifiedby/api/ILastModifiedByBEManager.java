package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

/**
 * The Api  Of LastModifiedBy
 *
 */
public interface ILastModifiedByBEManager
{
}
