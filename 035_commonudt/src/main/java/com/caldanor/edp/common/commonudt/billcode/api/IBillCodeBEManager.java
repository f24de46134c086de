/*
 * An empty manager interface for bill code that IBillCodeService extends.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

public interface IBillCodeBEManager  {
}
