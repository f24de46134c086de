/*
 * Spring service backing IGspBeExtendInfoService. Both methods only delegate to the repository
 * received through constructor injection, so every lookup or save rule comes from the repository.
 */
package com.caldanor.edp.bef.bizentity.gspbusinessentity.core;

import com.caldanor.edp.bef.bizentity.gspbusinessentity.api.IGspBeExtendInfoService;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.repository.GspBeExtendInfoRepository;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Business entity extend infos in table GspBeExtendInfo.
 */
@Service
public class GspBeExtendInfoServiceImpl implements IGspBeExtendInfoService {
    private final GspBeExtendInfoRepository repository;

    public GspBeExtendInfoServiceImpl(GspBeExtendInfoRepository repository) {
        this.repository = repository;
    }

    @Override
    public GspBeExtendInfo getBeExtendInfoByConfigId(String configId) {
        // Passes configId straight through; a missing row or a null configId is reported however
        // the repository reports it.
        return repository.findFirstByConfigId(configId);
    }

    @Override
    public void saveGspBeExtendInfos(List<GspBeExtendInfo> infos) {
        // Hands the whole list over in one call; nothing is filtered, checked or deduplicated
        // first.
        repository.saveAll(infos);
    }
}
