package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 * The Udt Entity Interface Of LastModifiedBy
 *
 */
public interface ILastModifiedByentity extends ICefDataType, ILastModifiedByInnerEntity
{
}
