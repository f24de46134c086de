package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.api.ICustomizedContent;

/**
 * A pair of inverse conversions between ICustomizedContent and its JSON text.
 */
public interface CustomizationSerializer {
    /**
     * 序列化自定义扩展对象
     * @param extContent 自定义扩展对象
     * @return 自定义扩展JSON
     */
    String serialize(ICustomizedContent extContent);

    /**
     * 反序列化自定义扩展
     * @param extJson 自定义扩展JSON
     * @return 自定义扩展对象
     */
    ICustomizedContent deSerialize(String extJson);
}
