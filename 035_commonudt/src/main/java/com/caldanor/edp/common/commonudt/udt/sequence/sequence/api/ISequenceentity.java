/*
 * Joins ICefDataType and ISequenceInnerEntity into one sequence entity type.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface ISequenceentity extends ICefDataType, ISequenceInnerEntity
{
}
