/*
 * Bundles the inputs for a change merge: the parent change, the development-time change, and the
 * root, parent and current metadata. Lombok @Data generates accessors named after the fields, for
 * example getParentChage.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.args;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.AbstractCustomizedContent;
import lombok.Data;

@Data
public class ChangeMergeArgs {
    /**
     * An explicit no-arg constructor is needed because declaring the five-argument constructor
     * removes Java's implicit default one.
     */
    public ChangeMergeArgs(){}
    /**
     * The parameter order differs from the field order. The last three parameters are all
     * GspMetadata, so swapping any of them still compiles.
     */
    public ChangeMergeArgs(AbstractCustomizedContent parentChage, AbstractCustomizedContent changeToParent, GspMetadata rootMetadata, GspMetadata parentMetadata, GspMetadata currentMetadata){
        this.parentChage = parentChage;
        this.changeToParent = changeToParent;
        this.rootMetadata = rootMetadata;
        this.parentMetadata = parentMetadata;
        this.currentMetadata = currentMetadata;
    }
    /**
     * 父元数据
     */
    GspMetadata parentMetadata;
    /**
     * 开发态元数据
     */
    GspMetadata currentMetadata;
    /**
     * 父元数据变更
     */
    AbstractCustomizedContent parentChage;
    /**
     * 开发态数据变更
     */
    AbstractCustomizedContent changeToParent;
    /**
     * 待合并元数据
     */
    GspMetadata rootMetadata;
}
