package com.caldanor.edp.cef.core.datatype;

/**
 * Cached runtime information of a value-object type.
 */
public class CefValueObjCacheInfo {
}
