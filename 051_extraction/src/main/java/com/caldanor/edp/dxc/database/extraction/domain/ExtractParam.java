/*
 * Carries extraction parameters as a string-keyed map of unified data type definitions, with
 * Lombok @Data generating accessors, equality and toString.
 */
package com.caldanor.edp.dxc.database.extraction.domain;

import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class ExtractParam {
    /**
     * Starts as an empty map, so the getter returns a usable map unless the setter is given null.
     */
    private Map<String,UnifiedDataTypeDef> unifiedDataTypeDefHelp = new HashMap<String, UnifiedDataTypeDef>();
}
