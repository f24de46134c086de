package com.caldanor.edp.qdp.config.api.events;

import com.caldanor.edp.qdp.config.api.compute.IQdpPredicate;

/**
 * Event predicate  is used to keep events that satisfy the filter to either local or remote node listener.
 * @param <QdpCacheEvents>
 */
public interface IQdpEventPredicate<QdpCacheEvents> extends IQdpPredicate<QdpCacheEvents>
{
}
