package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.AbstractCustomizedContent;
import com.caldanor.edp.metadata.rtcustomization.spi.args.ChangeMergeArgs;
import com.caldanor.edp.metadata.rtcustomization.spi.args.Compare4SameLevelArgs;
import com.caldanor.edp.metadata.rtcustomization.spi.args.ExtContentArgs;
import com.caldanor.edp.metadata.rtcustomization.spi.args.MetadataMergeArgs;

/**
 * Extension handling for customized metadata. It can extract an extension from a parent/child
 * pair, merge it back, compare same-level versions and merge changes. Each operation takes a
 * single args object.
 */
public interface CustomizationExtHandler {
    /**
     * 获取自定义扩展
     * @param extArgs 自定义扩展实体
     * @return 自定义扩展内容
     */
    AbstractCustomizedContent getExtContent(ExtContentArgs extArgs);

    /**
     * 元数据合并
     * @param args 参数
     * @return 合并后的实体
     */
    GspMetadata merge(MetadataMergeArgs args);

    /**
     * 获取同层扩展
     * @param args 参数
     * @return 同层扩展内容
     */
    AbstractCustomizedContent getExtContent4SameLevel(Compare4SameLevelArgs args);

    /**
     * 变更合并
     * @param args 变更内容
     * @return 合并后结果
     */
    AbstractCustomizedContent changeMerge(ChangeMergeArgs args);
}
