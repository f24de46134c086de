/*
 * Lombok data holder for an event id, body text and callback flag.
 */
package com.caldanor.edp.event.stream.domain;

import lombok.Data;

@Data
public class DimensionEvent {
    private String eventId;
    private String eventBody;
    private boolean requireCallback;
}
