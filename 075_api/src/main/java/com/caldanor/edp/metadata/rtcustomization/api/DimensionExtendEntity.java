/*
 * Bundles one extension metadata object with its two dimension values and the ID, namespace, code
 * and type string of the metadata it extends, for saveExtMetadataWithDimensions.
 */
package com.caldanor.edp.metadata.rtcustomization.api;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all seven fields.
 */
@Data
public class DimensionExtendEntity {

    /**
     * Customization元数据
     */
    private GspMetadata extendMetadataEntity;

    /**
     * 一维定制维度
     **/
    private String firstDimension;

    /**
     * 二维定制维度
     **/
    private String secondDimension;

    /**
     * 被定制元数据ID
     */
    private String basicMetadataId;

    /**
     * 被定制元数据namespace
     */
    private String basicMetadataNamespace;

    /**
     * 被定制元数据code
     */
    private String basicMetadataCode;

    /**
     * 被定制元数据类型
     */
    private String basicMetadataTypeStr;

}
