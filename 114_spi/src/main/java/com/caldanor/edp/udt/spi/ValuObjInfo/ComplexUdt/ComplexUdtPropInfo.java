/*
 * Abstract UdtPropInfo subtype for ComplexUdt properties; declares no members.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo.ComplexUdt;

import com.caldanor.edp.udt.spi.ValuObjInfo.UdtPropInfo;

public abstract class ComplexUdtPropInfo extends UdtPropInfo
{
}
