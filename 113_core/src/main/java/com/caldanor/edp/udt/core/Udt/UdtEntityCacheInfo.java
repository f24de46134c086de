package com.caldanor.edp.udt.core.Udt;

import com.caldanor.edp.cef.core.datatype.CefValueObjCacheInfo;

/**
 * The Udt Entity Cache Info
 *
 */
public class UdtEntityCacheInfo extends CefValueObjCacheInfo {
}
