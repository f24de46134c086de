package com.caldanor.edp.bff.spi.i18n;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * Empty base; behaviour is inherited from AbstractMgrInfo.
 */
public abstract class ViewModelMgrInfo extends AbstractMgrInfo
{

}
