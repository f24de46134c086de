/*
 * Builds a MetadataDto from a GspMetadata. Header fields are copied when a header exists, the
 * relative path and extend property are always copied, and the content is turned into text by the
 * serializer that MetadataSerializerHelper returns for the header's type.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;

/**
 * 元数据转换为DTO，内容由其类型的序列化器写成JSON文本
 */
public class MetadataDtoConverter {
    /**
     * The metadata must not be null.
     */
    public static MetadataDto asDto(GspMetadata metadata) {
        MetadataDto dto = new MetadataDto();
        // A null header leaves all seven header fields of the DTO null.
        if (metadata.getHeader() != null) {
            dto.setId(metadata.getHeader().getId());
            dto.setNameSpace(metadata.getHeader().getNameSpace());
            dto.setCode(metadata.getHeader().getCode());
            dto.setName(metadata.getHeader().getName());
            dto.setFileName(metadata.getHeader().getFileName());
            dto.setType(metadata.getHeader().getType());
            dto.setBizobjectID(metadata.getHeader().getBizobjectID());
        }
        dto.setRelativePath(metadata.getRelativePath());
        dto.setExtendProperty(metadata.getExtendProperty());
        // Content needs both a header, which gives its type, and a serializer configured for that
        // type; otherwise the DTO content stays null. The serializer's result is converted with
        // toString.
        if (metadata.getContent() != null && metadata.getHeader() != null) {
            MetadataContentSerializer serializer = MetadataSerializerHelper.getInstance().getManager(metadata.getHeader().getType());
            if (serializer != null) {
                dto.setContent(serializer.Serialize(metadata.getContent()).toString());
            }
        }
        return dto;
    }
}
