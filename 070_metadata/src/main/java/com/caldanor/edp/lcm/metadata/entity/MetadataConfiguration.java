/*
 * Holds the metadata settings as one serializable object with one field per section; Lombok @Data
 * generates accessors, equals, hashCode and toString over all seven public fields.
 */
package com.caldanor.edp.lcm.metadata.entity;

import java.io.Serializable;
import lombok.Data;

/**
 * DataType:epmconfigdata
 *
 */
@Data
public class MetadataConfiguration implements Serializable {

    public CommonConfigData common;

    public SerializerConfigData serializer;

    public TransferSerializerConfigData transferSerializer;

    public ManagerConfigData manager;

    public ReferenceConfigData reference;

    public I18nConfigData i18nConfigData;

    public FilterConigData filter;


}
