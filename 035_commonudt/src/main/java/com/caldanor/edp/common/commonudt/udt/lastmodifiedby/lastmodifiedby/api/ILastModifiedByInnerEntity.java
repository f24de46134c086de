package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

/**
 * The Udt Entity Interface Of LastModifiedBy
 *
 */
public interface ILastModifiedByInnerEntity
{
}
