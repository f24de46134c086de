package com.caldanor.edp.common.commonudt.email.api;

/**
 *<p> 邮箱inner接口
 *
 */
public interface IEmailInnerEntity {

}
