/*
 * Carries a pair of rule identifiers; Lombok @Data generates the getters and setters.
 */
package com.caldanor.edp.svc.mapping.rule.manager.api;

import lombok.Data;

@Data
public class MappingRtParamInfo {
    /**
     * 设计期映射规则标识
     */
    private String id;
    /**
     * 运行时映射规则标识
     */
    private String publishId;
}
