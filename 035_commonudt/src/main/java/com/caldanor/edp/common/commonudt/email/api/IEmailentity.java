package com.caldanor.edp.common.commonudt.email.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 *<p> Email
 *
 */
public interface IEmailentity extends ICefDataType,IEmailInnerEntity {

}
