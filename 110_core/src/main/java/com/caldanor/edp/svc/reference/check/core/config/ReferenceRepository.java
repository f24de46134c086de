/*
 * Repository for reference configurations keyed by a String id, adding list and existence queries
 * on the source value.
 */
package com.caldanor.edp.svc.reference.check.core.config;

import com.caldanor.edp.svc.reference.check.api.ReferenceConfigInfo;

import io.iec.edp.caf.data.orm.DataRepository;

import java.util.List;

public interface ReferenceRepository extends DataRepository<ReferenceConfigInfo, String> {

    List<ReferenceConfigInfo> findBySource(String source);
    boolean existsBySource(String source);

}
