/*
 * Carries the parent, child and root GspMetadata that are used to fetch a customized extension,
 * with accessors generated by Lombok @Data.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.args;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import lombok.Data;

/**
 * 自定义扩展获取类
 */
@Data
public class ExtContentArgs {
    public ExtContentArgs(){}
    /**
     * Values are assigned through the setters rather than the fields, so a subclass that overrides
     * a setter also receives the constructor values.
     */
    public ExtContentArgs(GspMetadata basicMetadata, GspMetadata extMetadata, GspMetadata rootMetadata){
        setBasicMetadata(basicMetadata);
        setExtMetadata(extMetadata);
        setRootMetadata(rootMetadata);
    }
    /**
     * 父元数据
     */
    GspMetadata basicMetadata;
    /**
     * 子元数据
     */
    GspMetadata extMetadata;
    /**
     * 待合并元数据
     */
    GspMetadata rootMetadata;
}
