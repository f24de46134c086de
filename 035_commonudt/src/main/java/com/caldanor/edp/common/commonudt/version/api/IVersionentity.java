/*
 * Joins ICefDataType and IVersionInnerEntity into one version entity type.
 */
package com.caldanor.edp.common.commonudt.version.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IVersionentity extends ICefDataType, IVersionInnerEntity
{
}
