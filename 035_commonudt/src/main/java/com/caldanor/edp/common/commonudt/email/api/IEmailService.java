/*
 * Service-facing email interface that adds nothing to IEmailBEManager.
 */
package com.caldanor.edp.common.commonudt.email.api;

public interface IEmailService extends IEmailBEManager {

}
