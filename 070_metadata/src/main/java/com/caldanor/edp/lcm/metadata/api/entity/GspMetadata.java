/*
 * Metadata entity mapped by Jackson. The header, references, relative path and extend property
 * bind to capitalized JSON keys, unknown keys are ignored, and the content is left out of JSON
 * entirely. Lombok generates the accessors, and clone builds a shallow copy that differs from the
 * original only in its header.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

/**
 * 元数据：头、引用与内容。文件与清单中的键为Header、Refs、Content；内容由其类型的序列化器读写，不随实体直接序列化。
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GspMetadata implements Cloneable {
    @JsonProperty("Header")
    private MetadataHeader header;
    @JsonProperty("Refs")
    private List<MetadataReference> refs;
    @JsonIgnore
    private IMetadataContent content;
    @JsonProperty("RelativePath")
    private String relativePath;
    @JsonProperty("ExtendProperty")
    private String extendProperty;

    /**
     * 复制元数据：头为新的副本，引用与内容与原元数据共用
     */
    @Override
    public GspMetadata clone() {
        // The copy is built field by field instead of through Object.clone, so no
        // CloneNotSupportedException can arise.
        GspMetadata copy = new GspMetadata();
        // A null header stays null in the copy.
        if (header != null) {
            MetadataHeader headerCopy = new MetadataHeader();
            headerCopy.setId(header.getId());
            headerCopy.setNameSpace(header.getNameSpace());
            headerCopy.setCode(header.getCode());
            headerCopy.setName(header.getName());
            headerCopy.setFileName(header.getFileName());
            headerCopy.setType(header.getType());
            headerCopy.setBizobjectID(header.getBizobjectID());
            copy.setHeader(headerCopy);
        }
        // Adding to the copy's reference list therefore changes the original's list as well.
        copy.setRefs(refs);
        copy.setContent(content);
        copy.setRelativePath(relativePath);
        copy.setExtendProperty(extendProperty);
        return copy;
    }
}
