package com.caldanor.edp.bff.spi.i18n;

import com.caldanor.edp.cef.spi.entity.AbstractPropertyInfo;

/**
 * Empty base; behaviour is inherited from AbstractPropertyInfo.
 */
public abstract class VoPropInfo extends AbstractPropertyInfo
{
}
