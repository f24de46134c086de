/*
 * Declares an empty manager interface that the postal code service interface extends.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

public interface IPostalCodeBEManager {
}
