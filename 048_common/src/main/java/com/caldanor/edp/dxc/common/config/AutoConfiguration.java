package com.caldanor.edp.dxc.common.config;

import org.springframework.context.annotation.Configuration;

/**
 * @Description 自动配置
 */
@Configuration
public class AutoConfiguration {
}
