package com.caldanor.edp.bff.spi.i18n;

import com.caldanor.edp.cef.spi.entity.info.AbstractRefPropInfo;

/**
 * Empty base; behaviour is inherited from AbstractRefPropInfo.
 */
public abstract class VoRefPropInfo extends AbstractRefPropInfo
{
}
