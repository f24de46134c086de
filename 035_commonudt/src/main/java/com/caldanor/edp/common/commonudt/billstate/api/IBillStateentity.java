/*
 * Combines ICefDataType with IBillStateInnerEntity and declares no members.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IBillStateentity extends ICefDataType,IBillStateInnerEntity
{
}
