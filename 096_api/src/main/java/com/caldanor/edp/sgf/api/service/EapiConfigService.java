/*
 * Declares a single read of the global configuration, returned as an EapiGlobalConfig.
 */
package com.caldanor.edp.sgf.api.service;

import com.caldanor.edp.sgf.api.common.EapiGlobalConfig;

public interface EapiConfigService {
    /**
     * @return com.caldanor.edp.sgf.api.common.EapiGlobalConfig
     * @description: 读取服务平台全局化配置参数
     */
    public EapiGlobalConfig getEapiGlobalConfig();
}
