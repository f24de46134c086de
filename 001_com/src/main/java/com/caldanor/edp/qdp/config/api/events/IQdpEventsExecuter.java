package com.caldanor.edp.qdp.config.api.events;

import com.caldanor.edp.qdp.config.api.QdpEventType;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * The interface Events.
 */
public interface IQdpEventsExecuter {

    /**
     * Local listen.
     * @param listener    the listener (event filter only) to wait for events. Other parameters are optional
     * @param evtTypes the evt types
     */
    void localListen(IQdpEventPredicate<EventsBase> listener, QdpEventType... evtTypes);

    /**
     * Remote listen uuid.
     * @param locLsnr     the loc lsnr
     * @param rmtLsnr     the rmt lsnr
     * @param evtTypes the evt types
     * @return the uuid
     */
    UUID remoteListen(IQdpEventBiPredicate<UUID, EventsBase> locLsnr, IQdpEventPredicate<EventsBase> rmtLsnr, QdpEventType... evtTypes);


    /**
     * Remote listen uuid.
     * @param bufSize     the buf size
     * @param interval    the interval
     * @param locLsnr     the loc lsnr
     * @param rmtLsnr     the rmt lsnr
     * @param evtTypes the evt types
     * @return the uuid
     */
    UUID remoteListen(int bufSize, int interval, IQdpEventBiPredicate<UUID, EventsBase> locLsnr, IQdpEventPredicate<EventsBase> rmtLsnr, QdpEventType... evtTypes);

    /**
     * Local query.
     * @param <T>      the type parameter
     * @param p        the p
     * @param evtTypes the evt types
     * @return the matching events
     */
    <T> Collection<T> localQuery(IQdpEventPredicate<T> p, QdpEventType... evtTypes);

    /**
     * Remote query list.
     * @param p        the p
     * @param readTimeout readTimeout
     * @param evtTypes the evt types
     * @return the list
     */
    List<EventsBase> remoteQuery(IQdpEventPredicate<EventsBase> p, long readTimeout, QdpEventType... evtTypes);

    /**
     * Stop remote listen.
     * @param consumeId the consume id
     */
    void stopRemoteListen(UUID consumeId);
}
