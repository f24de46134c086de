package com.caldanor.edp.svc.mapping.runtime.spi.result;

/**
 * 元数据映射的外部上下文，业务可以自行扩展，传递上下文数据。
 */
public class MappingExternalInfo {
}
