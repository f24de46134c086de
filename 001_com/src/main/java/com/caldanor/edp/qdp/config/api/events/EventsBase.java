package com.caldanor.edp.qdp.config.api.events;

import com.caldanor.edp.qdp.config.api.cluster.IQdpClusterNode;

/**
 * The interface Events base.
 */
public interface EventsBase {
    /**
     * get local order.
     * @return localOrder.
     */
    long localOrder();

    /**
     * get node information.
     * @return node.
     */
    IQdpClusterNode node();

    /**
     * get message.
     * @return the message.
     */
    String message();

    /**
     * Gets type.
     * @return the type.
     */
    int type();

    /**
     * Gets name.
     * @return the name.
     */
    String name();

    /**
     * Gets timestamp.
     * @return the timestamp
     */
    long timestamp();

    /**
     * Gets short display.
     * @return the short display
     */
    String shortDisplay();
}
