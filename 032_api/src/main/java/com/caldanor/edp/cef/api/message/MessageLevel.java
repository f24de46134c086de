package com.caldanor.edp.cef.api.message;

/**
 * Severity of a business message.
 */
public enum MessageLevel {
    Info,
    Warning,
    Error
}
