// Stand-in for the maker's framework enum ExceptionLevel: how grave a CAFRuntimeException is.
package io.iec.edp.caf.commons.exception;

public enum ExceptionLevel {
    Error,
    Warning,
    Info,
    Fatal
}
