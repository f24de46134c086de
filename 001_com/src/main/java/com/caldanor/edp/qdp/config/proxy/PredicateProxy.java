/*
 * Adapts a raw java.util.function.Predicate to Predicate<ClusterNode>, forwarding test and the
 * combinators to the wrapped instance.
 */
package com.caldanor.edp.qdp.config.proxy;

import java.util.function.Predicate;

import org.apache.ignite.cluster.ClusterNode;
import org.jetbrains.annotations.NotNull;

public class PredicateProxy<T> implements Predicate<ClusterNode> {
    private Predicate predicate;

    public PredicateProxy(final Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(ClusterNode clusterNode) {
        return this.predicate.test(clusterNode);
    }

    @NotNull
    @Override
    public Predicate<ClusterNode> and(@NotNull Predicate<? super ClusterNode> other) {
        // The result is built from the wrapped predicate rather than this proxy, so it is no
        // longer a PredicateProxy; negate and or work the same way.
        return this.predicate.and(other);
    }

    @NotNull
    @Override
    public Predicate<ClusterNode> negate() {
        return this.predicate.negate();
    }

    @NotNull
    @Override
    public Predicate<ClusterNode> or(@NotNull Predicate<? super ClusterNode> other) {
        return this.predicate.or(other);
    }
}
