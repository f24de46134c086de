/*
 * Declares an empty service interface whose only supertype is the manager interface.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

public interface IPostalCodeService extends IPostalCodeBEManager {
	
}
