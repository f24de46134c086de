package com.caldanor.edp.event.stream.center.api.entity;

import java.io.Serializable;
import java.time.OffsetDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * One publication of an event: its content, state and attempts. The id is assigned by the
 * publisher before the row is saved.
 */
@Entity
@Table(name = "gspstreameventlog")
@Data
public class EventLog implements Serializable {
    @Id
    private String id;
    private String eventId;
    @Column(columnDefinition = "text")
    private String eventContent;
    private boolean requireCallback;
    private EventState state;
    private int retryTimes;
    private HandleStatus handleStatus;
    private String serviceUnit;
    private OffsetDateTime beginTime;
    private OffsetDateTime endTime;
    private String creator;
    private OffsetDateTime createdTime;
    private String lastModifier;
    private OffsetDateTime lastModifiedTime;
}
