/*
 * Abstract ValueObjInfo subtype for SimpleUdt; declares no members of its own.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt;

import com.caldanor.edp.cef.spi.entity.info.ValueObjInfo;

public abstract class SimpleUdtInfo extends ValueObjInfo
{
}
