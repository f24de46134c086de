package com.caldanor.edp.cef.api.action;

/**
 * What is known about one running action; kept on the action stack while it runs.
 */
public abstract class ActionExecuteContext {
}
