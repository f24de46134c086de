package com.caldanor.edp.cef.api.rootManager;

/**
 * A manager of root entities; the VO and BE managers are ones.
 */
public interface ICefRootManager {
}
