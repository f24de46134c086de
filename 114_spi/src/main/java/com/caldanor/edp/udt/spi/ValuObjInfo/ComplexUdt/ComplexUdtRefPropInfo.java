/*
 * Abstract UdtRefPropInfo subtype for ComplexUdt reference properties; declares no members.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo.ComplexUdt;

import com.caldanor.edp.udt.spi.ValuObjInfo.UdtRefPropInfo;

public abstract class ComplexUdtRefPropInfo extends UdtRefPropInfo
{
}
