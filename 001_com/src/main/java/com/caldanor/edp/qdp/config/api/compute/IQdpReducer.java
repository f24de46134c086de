/*
 * Declares a serializable reducer fed one item per collect call, then finished with reduce.
 */
package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public interface IQdpReducer<T, R> extends Serializable {
    boolean collect(@Nullable T e);
    R reduce();
}
