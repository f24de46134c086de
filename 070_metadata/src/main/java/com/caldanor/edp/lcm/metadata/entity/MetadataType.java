/*
 * Serializable record of one metadata type: its code, display name and file postfix.
 */
package com.caldanor.edp.lcm.metadata.entity;

import java.io.Serializable;
import lombok.Data;

/**
 * 元数据类型及其文件后缀（含点，如".mr"）
 */
@Data
public class MetadataType implements Serializable {
    public String typeCode;
    public String typeName;
    public String postfix;
}
