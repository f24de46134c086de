/*
 * Declares a serializable two-argument predicate that can be combined with another into an Ignite
 * bi-predicate.
 */
package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;
import java.util.Objects;

import org.apache.ignite.lang.IgniteBiPredicate;

/**
 * 双参谓词
 * */
public interface IQdpBiPredicate<E1, E2> extends Serializable {
    boolean apply(E1 e1, E2 e2);

    default IgniteBiPredicate<E1, E2> and(IQdpBiPredicate<E1, E2> other) {
        Objects.requireNonNull(other);
        // The intersection cast makes the lambda serializable; other is not called when this
        // predicate returns false.
        return (IgniteBiPredicate<E1, E2> & Serializable) (e1, e2) -> apply(e1, e2) && other.apply(e1, e2);
    }
}
