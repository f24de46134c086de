/*
 * An empty service interface that only inherits IBillCodeBEManager and adds no members.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

public interface IBillCodeService extends IBillCodeBEManager {
}
