/*
 * Maps one WritebackMappingArgs to a list of WritebackMappingResult.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import java.util.List;

/**
 * 法定单据回写映射组件
 *
 */
public interface IWritebackMappingComponent {
    List<WritebackMappingResult> Do(WritebackMappingArgs writebackMappingArgs);
}
