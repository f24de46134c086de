/*
 * Shared AbstractRefPropInfo base that SimpleUdt and ComplexUdt reference-property infos extend.
 */
package com.caldanor.edp.udt.spi.ValuObjInfo;

import com.caldanor.edp.cef.spi.entity.info.AbstractRefPropInfo;

public abstract class UdtRefPropInfo extends AbstractRefPropInfo
{
}
