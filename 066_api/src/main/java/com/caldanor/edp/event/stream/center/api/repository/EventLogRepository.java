/*
 * Spring Data repository for EventLog rows keyed by String id, transactional at interface level.
 * It finds an event's logs in given states and pages through open logs begun before a cutoff. A
 * find and a delete share one filter over rows last modified before a cutoff.
 */
package com.caldanor.edp.event.stream.center.api.repository;

import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventState;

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
public interface EventLogRepository extends DataRepository<EventLog,String> {
    /**
     * Matches eventId and any state in the list.
     */
    List<EventLog> findByEventIdAndStateIn(String eventId, List<EventState> states);

    /**
     * Unlike the handle-log query, this also skips state '3'. beginTime is strict and results are
     * ascending.
     */
    @Query("select e from EventLog e where e.eventId =?1 and e.beginTime <?2 and e.handleStatus <> '1' and e.handleStatus <> '3' and e.state <>'1' and e.state <>'3' order by e.beginTime asc")
    Page<EventLog> findAllManualHandleDataByEventId(String eventId, OffsetDateTime beginTime, Pageable pageable);

    /**
     * Bulk delete: no entities are loaded, and loaded instances are left stale.
     */
    @Modifying
    @Query("delete from EventLog e where e.lastModifiedTime <?1 and (e.state = '1' or e.handleStatus = '1' or e.handleStatus = '3')")
    void deleteAllEventLogByLastModifiedTime(OffsetDateTime lastModifiedTime);

    @Query("select e from EventLog e where e.lastModifiedTime <?1 and (e.state = '1' or e.handleStatus = '1' or e.handleStatus = '3')")
    Page<EventLog> findAllEventLogByLastModifiedTime(OffsetDateTime lastModifiedTime, Pageable pageable);
}
