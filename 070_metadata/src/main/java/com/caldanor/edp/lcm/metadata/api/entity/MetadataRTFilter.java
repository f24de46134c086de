/*
 * Filter fields for runtime metadata; bizobjectId starts as an empty mutable list, not null.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

/**
 * 运行时元数据过滤条件，为null的编号不参与过滤
 */
@Data
public class MetadataRTFilter {
    private String appCode;
    private String serviceUnitCode;
    private List<String> bizobjectId = new ArrayList<>();
}
