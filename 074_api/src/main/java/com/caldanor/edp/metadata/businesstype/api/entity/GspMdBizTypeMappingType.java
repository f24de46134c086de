/*
 * JPA entity that records, for a business type id, whether it maps to metadata or to business
 * objects.
 */
package com.caldanor.edp.metadata.businesstype.api.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table
@Data
public class GspMdBizTypeMappingType {
    @Id
    private String id;

    private String bizTypeId;

    private MdBizMapType mdBizMapType;
}
