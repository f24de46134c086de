/*
 * Abstract UdtRefPropInfo subtype for SimpleUdt reference properties; declares no members.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt;

import com.caldanor.edp.udt.spi.ValuObjInfo.UdtRefPropInfo;

public abstract class SimpleUdtRefPropInfo extends UdtRefPropInfo
{
}
