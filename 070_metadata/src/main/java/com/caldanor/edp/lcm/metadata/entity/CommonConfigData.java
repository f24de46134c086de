/*
 * Serializable pair of a metadata type code and its display name.
 */
package com.caldanor.edp.lcm.metadata.entity;

import java.io.Serializable;
import lombok.Data;

/**
 * 元数据类型的编号与名称
 */
@Data
public class CommonConfigData implements Serializable {
    public String typeCode;
    public String typeName;
}
