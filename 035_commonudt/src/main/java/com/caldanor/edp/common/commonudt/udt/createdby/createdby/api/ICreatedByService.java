/*
 * Empty service interface that only inherits ICreatedByBEManager.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

public interface ICreatedByService extends ICreatedByBEManager {
}
