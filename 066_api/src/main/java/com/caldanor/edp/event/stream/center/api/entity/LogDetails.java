/*
 * JPA entity on table gspstreamlogdetails: each row is one message tied to an event log by
 * eventLogId. The three-argument constructor generates the id, the four-argument one takes it from
 * the caller, and Lombok's no-argument constructor serves JPA when rows are loaded.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One step or error recorded while an event is published or handled, under its event log.
 */
@Entity
@Table(name = "gspstreamlogdetails")
@Data
@NoArgsConstructor
public class LogDetails implements Serializable {
    @Id
    private String id;
    private String eventLogId;
    private String eventId;
    /**
     * A text column, so long content is not held to the default string column length.
     */
    @Column(columnDefinition = "text")
    private String content;

    /**
     * Delegates with a new random UUID as id, so repeated calls with the same arguments still
     * yield distinct rows.
     */
    public LogDetails(String eventLogId, String eventId, String content) {
        this(UUID.randomUUID().toString(), eventLogId, eventId, content);
    }

    public LogDetails(String id, String eventLogId, String eventId, String content) {
        this.id = id;
        this.eventLogId = eventLogId;
        this.eventId = eventId;
        this.content = content;
    }
}
