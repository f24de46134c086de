package com.caldanor.edp.formserver.viewmodel.extendinfo.entity;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.lcm.metadata.api.entity.ProcessMode;

/**
 * The runtime config of a VO and the process mode of the project that produced it; stored as JSON
 * text by VoConfigCollectionInfoConverter.
 */
public class VoConfigCollectionInfo {
    private CefConfig config;
    private ProcessMode projectType;

    public CefConfig getConfig() {
        return config;
    }

    public void setConfig(CefConfig value) {
        config = value;
    }

    public ProcessMode getProjectType() {
        return projectType;
    }

    public void setProjectType(ProcessMode value) {
        projectType = value;
    }
}
