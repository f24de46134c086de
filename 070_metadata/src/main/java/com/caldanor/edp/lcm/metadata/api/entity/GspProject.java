/*
 * Binds the AppCode and ServiceUnitCode keys of a project file to two fields and ignores any other
 * keys; Lombok supplies the accessors.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 工程文件（gspproject.json）的内容
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GspProject {
    @JsonProperty("AppCode")
    private String appCode;
    @JsonProperty("ServiceUnitCode")
    private String serviceUnitCode;
}
