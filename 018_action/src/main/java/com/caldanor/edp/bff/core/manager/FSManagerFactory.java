package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import org.springframework.stereotype.Service;

/**
 * Gives the manager of a view object from the runtime metadata (with its customizations): the VO, the BE it maps and that
 * BE's LCP. Each call gives a new manager with its own LCP session.
 */
@Service
public class FSManagerFactory implements IFSManagerFactory {
    private final CustomizationService metadataService;

    public FSManagerFactory(CustomizationService metadataService) {
        this.metadataService = metadataService;
    }

    @Override
    public IFSManager getFSManager(String voId) {
        GspViewModel viewModel = (GspViewModel) content(voId);
        String beId = viewModel.getMapping().getTargetMetadataId();
        IGspCommonModel be = (IGspCommonModel) content(beId);
        return new FSManager(viewModel, be, LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(beId));
    }

    private Object content(String metadataId) {
        GspMetadata metadata = metadataService.getMetadata(metadataId);
        if (metadata == null) {
            throw new RuntimeException("未找到元数据" + metadataId);
        }
        return metadata.getContent();
    }

    @Override
    public IFSManager getFSManagerByVOId(String voId) {
        return getFSManager(voId);
    }

    @Override
    public IFSManager getFSManagerByVOIDIgnoreProcessCode(String voId) {
        return getFSManager(voId);
    }

    /** The session of a process is the VO manager's own; the process code names the VO. */
    @Override
    public String connect(String processCode, String browerId) {
        return processCode;
    }

    @Override
    public String connect(String processCode) {
        return processCode;
    }

    @Override
    public IFSManager getFSManager(String browerId, String processCode) {
        return getFSManager(processCode);
    }
}
