package com.caldanor.edp.common.commonudt.telephonenumber.api;

/**
*
 * The  BEManager interface for entity TelephoneNumber
 *
 */

public interface ITelephoneNumberBEManager {
		
	
		
}
