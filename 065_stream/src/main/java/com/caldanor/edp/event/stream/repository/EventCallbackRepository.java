/*
 * Declares the data repository for EventCallbackLog entities with String keys; the type-level
 * @Transactional runs each inherited operation in a transaction.
 */
package com.caldanor.edp.event.stream.repository;

import com.caldanor.edp.event.stream.callback.EventCallbackLog;

import io.iec.edp.caf.data.orm.DataRepository;

import javax.transaction.Transactional;

import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface EventCallbackRepository  extends DataRepository<EventCallbackLog, String> {
}
