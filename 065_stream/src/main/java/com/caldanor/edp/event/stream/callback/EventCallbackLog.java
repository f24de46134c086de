/*
 * JPA entity on table gspstreameventcallbacklog: one row records the state a subscriber's handling
 * of an event reached, plus audit columns. Lombok @Data generates accessors, equals and hashCode
 * over every field.
 */
package com.caldanor.edp.event.stream.callback;

import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * The answer one subscriber gave for an event: the state its action ended in.
 */
@Entity
@Table(name = "gspstreameventcallbacklog")
@Data
public class EventCallbackLog implements Serializable {
    /**
     * No generator is declared, so the caller must set the id before the row is saved.
     */
    @Id
    private String id;
    private String subscriberId;
    /**
     * Stored as given; nothing in this class links it to eventId or subscriberId.
     */
    private String aggregateRootId;
    private String eventId;
    private EventHandlerState status;
    private String creator;
    private Date createdTime;
    private String lastModifier;
    private Date lastModifiedTime;
}
