package com.caldanor.edp.bff.spi.i18n;

import com.caldanor.edp.cef.spi.entity.info.EntityInfo;

/**
 * Empty base; behaviour is inherited from EntityInfo.
 */
public abstract class VoEntityInfo extends EntityInfo
{

}
