/*
 * Contract for reading a project file at a path, either whole or just its application code.
 */
package com.caldanor.edp.lcm.metadata.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.GspProject;

/**
 * 工程文件服务
 */
public interface GspProjectService {
    GspProject getGspProjectInfo(String path);

    String getAppCodeFromGspProj(String path);
}
