/*
 * Identifying header of a metadata: ID, namespace, code, name, file name, type and business object
 * ID, each bound to a capitalized JSON key. A field added here must also be copied by hand in
 * GspMetadata.clone and MetadataDtoConverter.asDto.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataHeader {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("NameSpace")
    private String nameSpace;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("FileName")
    private String fileName;
    @JsonProperty("Type")
    private String type;
    @JsonProperty("BizobjectID")
    private String bizobjectID;
}
