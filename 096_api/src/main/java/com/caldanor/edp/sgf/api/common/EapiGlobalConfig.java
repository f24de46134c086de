package com.caldanor.edp.sgf.api.common;

/**
 * 服务平台全局化配置参数，由EapiConfigService提供。
 */
public class EapiGlobalConfig {
}
