/*
 * JPA entity for table gspstreameventhandlelog, recording one handling of an event by an action:
 * its state, retry count, audit fields, begin and end times, and owning service unit.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.io.Serializable;
import java.time.OffsetDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "gspstreameventhandlelog")
@Data
public class EventHandleLog implements Serializable {
    @Id
    private String id;
    private String eventID;
    private String actionId;
    /**
     * Mapped to a text column so that large event payloads are not cut to the default string
     * column size.
     */
    @Column(columnDefinition = "text")
    private String eventContent; //事件内容

    //处理状态：0->处理中，1->成功，2->失败
    private EventHandlerState state;

    //已重试次数
    private int retryTimes;

    //处理人
    private String creator;
    //处理时间
    private OffsetDateTime createdTime;
    private String lastModifier; // 最后修改人
    private OffsetDateTime lastModifiedTime; // 最后修改时间
    //一次事件处理的起始结束时间
    private OffsetDateTime beginTime; // 起始时间
    private OffsetDateTime endTime; // 结束时间；

    //所属服务单元编号
    private String serviceUnit;

    private HandleStatus handleStatus;

    private String eventLogId;
}
