/*
 * Callback that receives a project id and a string parameter map.
 */
package com.caldanor.edp.lcm.metadata.spi;

import java.util.Map;

/**
 * 创建Project目录时执行
 */
public interface IProjectCreateManager {
    void onCreatedProject(String projectId, Map<String, String> param);
}
