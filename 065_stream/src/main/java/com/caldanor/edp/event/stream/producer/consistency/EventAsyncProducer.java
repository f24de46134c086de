/*
 * Declares the single operation for handing a CommonEvent off to be published asynchronously.
 */
package com.caldanor.edp.event.stream.producer.consistency;

import com.caldanor.edp.event.stream.domain.CommonEvent;

public interface EventAsyncProducer {
    void publish(CommonEvent event);
}
