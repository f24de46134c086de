/*
 * Shared AbstractPropertyInfo base that both SimpleUdt and ComplexUdt property infos extend.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo;

import com.caldanor.edp.cef.spi.entity.AbstractPropertyInfo;

public abstract class UdtPropInfo extends AbstractPropertyInfo
{
}
