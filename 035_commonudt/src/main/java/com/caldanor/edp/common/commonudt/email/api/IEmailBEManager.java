package com.caldanor.edp.common.commonudt.email.api;

/**
 *<p> mgr Entity
 *
 */
public interface IEmailBEManager {

}
