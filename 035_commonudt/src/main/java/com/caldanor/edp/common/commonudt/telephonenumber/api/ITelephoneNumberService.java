/*
 * Service contract that extends the TelephoneNumber manager interface and adds no members.
 */
package com.caldanor.edp.common.commonudt.telephonenumber.api;

public interface ITelephoneNumberService extends ITelephoneNumberBEManager {

}
