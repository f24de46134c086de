package com.caldanor.edp.event.stream.center.api.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * Links a registered event to one of its subscribers in the event center.
 */
@Entity
@Table(name = "gspstreampubsub")
@Data
public class EventPubSub implements Serializable {
    @Id
    private String id;
    private String eventId;
    private String subscriberId;
}
