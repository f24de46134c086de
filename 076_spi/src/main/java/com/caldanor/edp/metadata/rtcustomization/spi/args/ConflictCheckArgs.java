/*
 * Holds the parent change, the development-time change and the root metadata for a conflict check.
 * It declares no constructor, so callers fill it through setters generated by Lombok.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.args;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.AbstractCustomizedContent;
import lombok.Data;

/**
 * DefaultConflictCheck reads getChangToParent and getParentChange from this class.
 */
@Data
public class ConflictCheckArgs {
    /**
     * 父特性实现
     */
    AbstractCustomizedContent parentChange;
    /**
     * 开发态自定义
     */
    AbstractCustomizedContent changToParent;
    /**
     * 待合并元数据
     */
    GspMetadata rootMetadata;
}
