/*
 * Interface extending Ignite's IgnitePredicate with the same type parameter, adding no methods.
 */
package com.caldanor.edp.qdp.config.proxy;

import org.apache.ignite.lang.IgnitePredicate;

public interface IgnitePredicateProxy <T> extends IgnitePredicate<T> {
}
