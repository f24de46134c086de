/*
 * JPA entity mapping one row of table GSPExtendMetadata. The id is the customized metadata's own
 * header id, and basicMetadataId names the metadata it customizes. Those ids form the parent chain
 * that CustomizationServiceImp walks.
 */
package com.caldanor.edp.metadata.rtcustomization.core;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import lombok.Data;

/**
 * 保存的定制元数据：元数据文本（Header、Refs、Content）、定制维度及被定制的元数据
 */
@Data
@Entity
@Table(name = "GSPExtendMetadata")
public class ExtendMetadataEntity {
    @Id
    @Column(name = "ID", length = 64)
    private String id;

    @Column(name = "BasicMetadataID", length = 64)
    private String basicMetadataId;

    @Column(name = "BasicMetadataCode")
    private String basicMetadataCode;

    @Column(name = "BasicMetadataNamespace")
    private String basicMetadataNamespace;

    @Column(name = "BasicMetadataType")
    private String basicMetadataTypeStr;

    @Column(name = "FirstDimension")
    private String firstDimension;

    @Column(name = "SecondDimension")
    private String secondDimension;

    /**
     * Mapped as a large object of Hibernate TextType, so the full metadata text is not bound by a
     * column length.
     */
    @Lob
    @org.hibernate.annotations.Type(type = "org.hibernate.type.TextType")
    @Column(name = "Content")
    private String content;
}
