/*
 * Holds the input for adding a rule; Lombok generates the accessors, and new instances start
 * unextended in the Default state.
 */
package com.caldanor.edp.svc.mapping.rule.manager.api;

import lombok.Data;

@Data
public class MappingRuleInfo {
    private String mappingJson;
    private String bizTypeId;
    private boolean extend = false;
    private String baseRuleId;
    private MappingDataProperty state = MappingDataProperty.Default;
}
