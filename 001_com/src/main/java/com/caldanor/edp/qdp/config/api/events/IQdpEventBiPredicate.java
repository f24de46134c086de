/*
 * Marker subtype of IQdpBiPredicate; its UUID and QdpEventType are type variables.
 */
package com.caldanor.edp.qdp.config.api.events;

import com.caldanor.edp.qdp.config.api.compute.IQdpBiPredicate;

public interface IQdpEventBiPredicate<UUID, QdpEventType> extends IQdpBiPredicate<UUID,QdpEventType>
{
}
