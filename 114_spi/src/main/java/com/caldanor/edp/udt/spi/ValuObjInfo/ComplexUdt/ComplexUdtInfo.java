/*
 * Abstract ValueObjInfo subtype for ComplexUdt; declares no members of its own.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo.ComplexUdt;

import com.caldanor.edp.cef.spi.entity.info.ValueObjInfo;

public abstract class ComplexUdtInfo extends ValueObjInfo
{
}
