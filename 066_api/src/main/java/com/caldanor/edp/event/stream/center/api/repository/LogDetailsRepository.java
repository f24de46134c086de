/*
 * Spring Data repository for LogDetails keyed by String id, with only the queries inherited from
 * DataRepository.
 */
package com.caldanor.edp.event.stream.center.api.repository;

import com.caldanor.edp.event.stream.center.api.entity.LogDetails;

import io.iec.edp.caf.data.orm.DataRepository;

import javax.transaction.Transactional;

import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface LogDetailsRepository extends DataRepository<LogDetails, String> {

}
