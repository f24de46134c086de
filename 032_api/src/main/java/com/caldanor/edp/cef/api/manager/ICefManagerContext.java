package com.caldanor.edp.cef.api.manager;

/**
 * Context of a CEF manager.
 */
public interface ICefManagerContext {
}
