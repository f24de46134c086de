/*
 * Empty manager interface extended by ICreatedByService; it declares no methods.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

public interface ICreatedByBEManager {

}
