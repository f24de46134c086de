/*
 * Declares an empty marker interface that the postal code entity interface mixes in.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

public interface IPostalCodeInnerEntity {

}
