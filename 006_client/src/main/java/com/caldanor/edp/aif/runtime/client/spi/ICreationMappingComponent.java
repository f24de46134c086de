/*
 * Maps one CreationMappingArgs to a list of CreationMappingResult.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import java.util.List;

/**
 * 法定单据映射组件
 *
 */
public interface ICreationMappingComponent {
    List<CreationMappingResult> Do(CreationMappingArgs creationMappingArgs);
}
