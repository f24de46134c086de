/*
 * A mutable holder that a caller passes in so a method can replace argvalue, giving the method an
 * out-parameter.
 */
package com.caldanor.edp.cef.api;

/**
 * The Class RefObject
 *
 */
public final class RefObject<T> {
    public T argvalue;

    public RefObject(T refarg) {
        argvalue = refarg;
    }
}
