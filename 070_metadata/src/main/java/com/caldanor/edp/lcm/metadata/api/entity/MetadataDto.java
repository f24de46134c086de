/*
 * Carries the header fields, relative path and extend property of a metadata as flat strings;
 * Lombok generates the accessors.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import lombok.Data;

/**
 * 元数据的传输形式，内容为其序列化器生成的JSON文本
 */
@Data
public class MetadataDto {
    private String id;
    private String nameSpace;
    private String code;
    private String name;
    private String fileName;
    private String type;
    private String bizobjectID;
    private String relativePath;
    private String extendProperty;
    private String content;
}
