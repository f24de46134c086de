/*
 * Carries the group-by settings for a query: a dimensions string and an indicators map from string
 * to string. Lombok supplies the getters and setters.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;

/**
 * 分组统计参数集合
 */

public class GroupSummarySet {
    @Getter
    @Setter
    @JsonProperty("dimensions")
    private String dimensions; // 各个字段名使用逗号分隔

    /**
     * Starts as an empty map, so it is not null unless a setter or JSON reading stores null.
     */
    @Getter
    @Setter
    @JsonProperty("indicators")
    private HashMap<String, String> indicators = new HashMap<String, String>();
}
