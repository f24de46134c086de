/*
 * Spring Data repository for EventHandleLog rows keyed by String id, transactional at interface
 * level so each call runs in a transaction. One query pages through open handlings of an action
 * begun before a cutoff, and another counts open handlings of an event. A find and a delete share
 * one filter over rows last modified before a cutoff, so a change to either filter must be copied
 * to the other.
 */
package com.caldanor.edp.event.stream.center.api.repository;

import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;

import io.iec.edp.caf.data.orm.DataRepository;

import java.time.OffsetDateTime;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface EventHandleLogRepository extends DataRepository<EventHandleLog,String> {
    /**
     * Derived query on the entity's eventLogId property; the parameter name plays no part in the
     * match.
     */
    List<EventHandleLog> findByEventLogId(String eventId);

    /**
     * Skips handle status '1' and '3' and state '1'. Only rows with beginTime strictly before
     * dateTime are returned, oldest first, one page at a time.
     */
    @Query("select e from EventHandleLog e where e.actionId =?1  and e.beginTime <?2 and e.handleStatus <> '1' and e.handleStatus <> '3' and e.state <>'1'order by e.beginTime")
    Page<EventHandleLog> findAllManualHandleDataByActionId(String actionId, OffsetDateTime dateTime, Pageable pageable);

    /**
     * Counts the unfinished handlings of the event given first, other than the handling whose id
     * is given second.
     */
    @Query("select count(e) from EventHandleLog e where e.id <>?2 and e.eventID =?1 and e.state <>'1' ")
    int findManualEventCount(String eventId, String id);

    @Modifying
    @Query("delete from EventHandleLog e where e.lastModifiedTime <?1 and (e.state = '1' or e.handleStatus = '1' or e.handleStatus = '3')")
    void deleteAllEventHandleLogByLastModifiedTime(OffsetDateTime lastModifiedTime);

    /**
     * Same filter as the delete above.
     */
    @Query("select e from EventHandleLog e where e.lastModifiedTime <?1 and (e.state = '1' or e.handleStatus = '1' or e.handleStatus = '3')")
    Page<EventHandleLog> findAllEventHandleLogByLastModifiedTime(OffsetDateTime lastModifiedTime, Pageable pageable);
}
