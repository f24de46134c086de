/*
 * Abstract UdtPropInfo subtype for SimpleUdt properties; declares no members.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt;

import com.caldanor.edp.udt.spi.ValuObjInfo.UdtPropInfo;

public abstract class SimpleUdtPropInfo extends UdtPropInfo
{
}
