/*
 * A Spring service that passes each call straight to a constructor-injected
 * GspVoExtendInfoRepository, adding no caching or checks of its own.
 */
package com.caldanor.edp.formserver.viewmodel.extendinfo.core;

import com.caldanor.edp.formserver.viewmodel.extendinfo.api.GspVoExtendInfoService;
import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.GspVoExtendInfo;
import com.caldanor.edp.formserver.viewmodel.extendinfo.repository.GspVoExtendInfoRepository;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * VO extend infos in table GspVoExtendInfo.
 */
@Service
public class GspVoExtendInfoServiceImpl implements GspVoExtendInfoService {
    private final GspVoExtendInfoRepository repository;

    public GspVoExtendInfoServiceImpl(GspVoExtendInfoRepository repository) {
        this.repository = repository;
    }

    @Override
    public GspVoExtendInfo getVoExtendInfo(String id) {
        // Turns the repository's Optional into null when no row has this id.
        return repository.findById(id).orElse(null);
    }

    @Override
    public GspVoExtendInfo getVoExtendInfoByConfigId(String configId) {
        // When several rows share a configId, the repository decides which one counts as first.
        return repository.findFirstByConfigId(configId);
    }

    @Override
    public List<GspVoExtendInfo> getVoExtendInfos() {
        return repository.findAll();
    }

    @Override
    public void saveGspVoExtendInfos(List<GspVoExtendInfo> gspVoExInfos) {
        repository.saveAll(gspVoExInfos);
    }

    @Override
    public void deleteVoExtendInfo(String id) {
        repository.deleteById(id);
    }

    @Override
    public List<GspVoExtendInfo> getVoId(String bEbusinessEntityId) {
        // Returns every extend info whose beSourceId equals the given id. The list is empty when
        // none match.
        return repository.findByBeSourceId(bEbusinessEntityId);
    }
}
