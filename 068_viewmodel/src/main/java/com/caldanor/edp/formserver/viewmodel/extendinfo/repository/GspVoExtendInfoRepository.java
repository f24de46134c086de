/*
 * Data access for GspVoExtendInfo records keyed by their String id, with a single-record lookup by
 * config id and a list lookup by business entity source id.
 */
package com.caldanor.edp.formserver.viewmodel.extendinfo.repository;

import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.GspVoExtendInfo;

import io.iec.edp.caf.data.orm.DataRepository;

import java.util.List;

public interface GspVoExtendInfoRepository extends DataRepository<GspVoExtendInfo, String> {
    GspVoExtendInfo findFirstByConfigId(String configId);

    List<GspVoExtendInfo> findByBeSourceId(String beSourceId);
}
