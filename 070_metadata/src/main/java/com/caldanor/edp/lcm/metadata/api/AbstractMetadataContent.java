/*
 * Base for metadata content types that holds a code and a name; subclasses set them, and no
 * getters are declared here.
 */
package com.caldanor.edp.lcm.metadata.api;

/**
 * 元数据内容基类
 */
public abstract class AbstractMetadataContent implements IMetadataContent {
    private String code;
    private String name;

    public void setCode(String value) {
        code = value;
    }

    public void setName(String value) {
        name = value;
    }
}
